/*
 * A pair of counters, remainCount and remainSuccessCount, that Gson fills from JSON, with value
 * equality over both fields. Gson reads each field from the key in its @SerializedName, and an
 * absent key leaves that field at 0.
 */
package app.data.json.util.task;

import app.cache.store.StringDecoder;
import com.google.gson.annotations.SerializedName;

public final class LimitConfig {

    @SerializedName("remainCount")
    public int remainCount;

    @SerializedName("remainSuccessCount")
    public int remainSuccessCount;

    public final int getRemainSuccessCount() {
        return remainSuccessCount;
    }

    public final int getRemainCount() {
        return remainCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LimitConfig)) {
            return false;
        } else {
            LimitConfig other = (LimitConfig) o;
            if (remainCount != other.remainCount) {
                return false;
            } else {
                return remainSuccessCount == other.remainSuccessCount;
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, remainCount 2 and remainSuccessCount 5 give 2*31+5 = 67. Both fields feed
        // both equals and hashCode, so equal configs always hash alike.
        return remainCount * 31 + remainSuccessCount;
    }

    @Override
    public String toString() {
        // A decoded label goes before each counter, and a parenthesis closes the text.
        return StringDecoder.decode("") + remainCount + StringDecoder.decode("") + remainSuccessCount + ")";
    }
}
