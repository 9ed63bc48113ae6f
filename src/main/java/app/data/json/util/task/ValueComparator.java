/*
 * Orders items ascending by sort value, treating a null item as having value 0.
 */
package app.data.json.util.task;

import java.util.Comparator;

public final class ValueComparator implements Comparator<FilterItem> {
    @Override
    public int compare(FilterItem scoreItem, FilterItem scoreItem2) {
        int i = 0;
        int value = scoreItem == null ? 0 : scoreItem.getSort();
        if (scoreItem2 != null) {
            i = scoreItem2.getSort();
        }
        // Explicit comparisons instead of subtraction avoid int overflow.
        if (value < i) {
            return -1;
        }
        return value > i ? 1 : 0;
    }
}
