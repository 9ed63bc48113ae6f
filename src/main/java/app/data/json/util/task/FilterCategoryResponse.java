package app.data.json.util.task;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

// The answer to the category request: a code above zero when it holds data, and the categories.
public final class FilterCategoryResponse {
    @SerializedName("code")
    public int code;

    @SerializedName("classifyList")
    public ArrayList<FilterCategory> categories = new ArrayList<>();

    public final int getCode() {
        return code;
    }

    public final ArrayList<FilterCategory> getCategories() {
        return categories;
    }
}
