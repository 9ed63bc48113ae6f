/*
 * Checks that ActionEntryComparator orders entries by their dates, newest first.
 */
package app.tracker.EventTracker.actions.sorting;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.tracker.EventTracker.actions.model.ActionEntry;

public class ActionEntryComparatorTest {
    @Test
    @SuppressWarnings("unchecked")
    public void sortsNewestFirst() {
        final ActionEntry old = new ActionEntry(new Date(1000L));
        final ActionEntry mid = new ActionEntry(new Date(2000L));
        final ActionEntry last = new ActionEntry(new Date(3000L));
        // The entries start at 2000, 1000 and 3000 ms and must end as 3000, 2000, 1000, the
        // reverse of date order.
        final List<ActionEntry> list = new ArrayList<>(Arrays.asList(mid, old, last));
        list.sort(new ActionEntryComparator<>());
        assertEquals(Arrays.asList(last, mid, old), list);
    }
}
