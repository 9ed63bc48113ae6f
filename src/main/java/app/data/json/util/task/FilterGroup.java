/*
 * A Gson-mapped group of FilterItems under an integer id; items starts as an empty list, so an
 * instance built without JSON holds no null list.
 */
package app.data.json.util.task;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

// One group of a category's templates.
public final class FilterGroup implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("items")
    public ArrayList<FilterItem> items = new ArrayList<>();

    public final int getId() {
        return id;
    }

    public final ArrayList<FilterItem> getItems() {
        return items;
    }
}
