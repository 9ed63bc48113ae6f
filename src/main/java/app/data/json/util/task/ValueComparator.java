package app.data.json.util.task;

import java.util.Comparator;

public final class ValueComparator implements Comparator<ScoreItem> {
    @Override
    public int compare(ScoreItem scoreItem, ScoreItem scoreItem2) {
        int i = 0;
        int value = scoreItem == null ? 0 : scoreItem.getValue();
        if (scoreItem2 != null) {
            i = scoreItem2.getValue();
        }
        if (value < i) {
            return -1;
        }
        return value > i ? 1 : 0;
    }
}
