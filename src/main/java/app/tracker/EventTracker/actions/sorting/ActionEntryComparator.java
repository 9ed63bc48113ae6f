package app.tracker.EventTracker.actions.sorting;

import java.util.Comparator;

import app.tracker.EventTracker.actions.model.ActionEntry;

import kotlin.jvm.internal.Intrinsics;

// Orders entries by date, newest first.
public final class ActionEntryComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments go second-then-first to reverse the order; non-ActionEntry elements
        // throw ClassCastException.
        return Intrinsics.compare(((ActionEntry) second).getDate().getTime(), ((ActionEntry) first).getDate().getTime());
    }
}
