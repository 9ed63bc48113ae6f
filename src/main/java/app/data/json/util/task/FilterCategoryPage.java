/*
 * A Gson-mapped page of the category list: the integers total, isEnd and nextFrom, read from their
 * JSON keys, plus a classifyList of FilterCategory. equals and hashCode cover all four fields. The
 * list compares by ArrayList.equals, element by element through FilterCategory.equals, so order
 * matters, and a null list equals only another null list.
 */
package app.data.json.util.task;

import app.cache.store.StringDecoder;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class FilterCategoryPage implements Serializable {

    @SerializedName("total")
    public int total;

    @SerializedName("isEnd")
    public int isEnd;

    @SerializedName("nextFrom")
    public int nextFrom;

    @SerializedName("classifyList")
    public ArrayList<FilterCategory> classifyList;

    public final int getTotal() {
        return total;
    }

    public final ArrayList<FilterCategory> getClassifyList() {
        return classifyList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FilterCategoryPage)) {
            return false;
        } else {
            FilterCategoryPage other = (FilterCategoryPage) o;
            if (total != other.total) {
                return false;
            } else if (isEnd != other.isEnd) {
                return false;
            } else if (nextFrom != other.nextFrom) {
                return false;
            } else {
                return Intrinsics.areEqual(classifyList, other.classifyList);
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: total 2, isEnd 1, nextFrom 0 and a null list give ((2*31+1)*31+0)*31+0 =
        // 60,543.
        int result = total;
        result = result * 31 + isEnd;
        result = result * 31 + nextFrom;
        return result * 31 + (classifyList == null ? 0 : classifyList.hashCode());
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + total
                + StringDecoder.decode("")
                + isEnd
                + StringDecoder.decode("")
                + nextFrom
                + StringDecoder.decode("")
                + classifyList
                + ")";
    }
}
