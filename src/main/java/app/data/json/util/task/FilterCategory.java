/*
 * A Gson-mapped category record from the template API: id, name, description, banner and icon,
 * each bound to its JSON key by @SerializedName. equals and hashCode cover all five fields and
 * treat two null strings as equal, so two categories decoded from the same JSON compare equal and
 * hash alike. toString joins the five values in field order.
 */
package app.data.json.util.task;

import app.cache.store.StringDecoder;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class FilterCategory implements Serializable {

    @SerializedName("classifyId")
    public int classifyId;

    @SerializedName("classifyName")
    public String classifyName;

    @SerializedName("describe")
    public String describe;

    @SerializedName("banner")
    public String banner;

    @SerializedName("icon")
    public String icon;

    public final String getClassifyName() {
        return classifyName;
    }

    public final int getClassifyId() {
        return classifyId;
    }

    /**
     * Compares the integer id first, then the four strings in turn with the null-safe
     * Intrinsics.areEqual, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FilterCategory)) {
            return false;
        } else {
            FilterCategory other = (FilterCategory) o;
            if (classifyId != other.classifyId) {
                return false;
            } else if (!Intrinsics.areEqual(classifyName, other.classifyName)) {
                return false;
            } else if (!Intrinsics.areEqual(describe, other.describe)) {
                return false;
            } else if (!Intrinsics.areEqual(banner, other.banner)) {
                return false;
            } else {
                return Intrinsics.areEqual(icon, other.icon);
            }
        }
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the same five fields as equals, with null counting as 0, so
        // equal objects hash alike. Example: id 3 with all strings null gives 3*31^4 = 2,770,563.
        int result = classifyId;
        result = result * 31 + (classifyName == null ? 0 : classifyName.hashCode());
        result = result * 31 + (describe == null ? 0 : describe.hashCode());
        result = result * 31 + (banner == null ? 0 : banner.hashCode());
        return result * 31 + (icon == null ? 0 : icon.hashCode());
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + classifyId
                + StringDecoder.decode("")
                + classifyName
                + StringDecoder.decode("")
                + describe
                + StringDecoder.decode("")
                + banner
                + StringDecoder.decode("")
                + icon
                + ")";
    }
}
