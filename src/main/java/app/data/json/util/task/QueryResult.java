/*
 * A Serializable record of one queried item. Gson maps id, video URL, status and title from JSON,
 * while position and progress carry no annotation and so go by their field names. getDisplayName
 * picks the text to show, falling back from the title to the video URL. equals and hashCode cover
 * only id, videoUrl, status and title, so two results that differ only in position or progress
 * count as equal.
 */
package app.data.json.util.task;

import app.cache.store.StringDecoder;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class QueryResult implements Serializable {

    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "videoUrl")
    public String videoUrl;

    @SerializedName(value = "status")
    public int status;

    @SerializedName(value = "")
    public String title;

    public int position;

    public double progress;

    public final int getPosition() {
        return position;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final double getProgress() {
        return progress;
    }

    // Title, else the video URL, else an empty string.
    public final String getDisplayName() {
        String name = title;
        if (name == null || name.length() == 0) {
            name = videoUrl;
        }
        // An empty title falls through just like a null one. For example, title "" with videoUrl
        // null gives "".
        return (name == null || name.length() == 0) ? "" : name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof QueryResult)) {
            return false;
        } else {
            QueryResult other = (QueryResult) o;
            if (!Intrinsics.areEqual(id, other.id)) {
                return false;
            } else if (!Intrinsics.areEqual(videoUrl, other.videoUrl)) {
                return false;
            } else if (status != other.status) {
                return false;
            } else {
                return Intrinsics.areEqual(title, other.title);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (videoUrl == null ? 0 : videoUrl.hashCode());
        result = result * 31 + status;
        // Uses the same fields in the same order as equals, with each null counting as 0, so equal
        // results hash alike.
        return result * 31 + (title == null ? 0 : title.hashCode());
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + id + StringDecoder.decode("") + videoUrl + StringDecoder.decode("") + status + StringDecoder.decode("") + title + ")";
    }
}
