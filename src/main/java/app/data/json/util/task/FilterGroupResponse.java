package app.data.json.util.task;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

// The answer to a category's group request: a code above zero when it holds data, and the groups.
public final class FilterGroupResponse {
    @SerializedName("code")
    public int code;

    @SerializedName("groups")
    public ArrayList<FilterGroup> groups = new ArrayList<>();

    public final int getCode() {
        return code;
    }

    public final ArrayList<FilterGroup> getGroups() {
        return groups;
    }
}
