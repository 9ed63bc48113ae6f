package app.tracker.EventTracker.actions.sorting;

import java.util.Comparator;

import app.tracker.EventTracker.actions.model.ActionListFragment;

import kotlin.jvm.internal.Intrinsics;

// Orders entries by date, newest first.
public final class ActionListFragmentComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments go second-then-first to reverse the order; non-ActionListFragment elements
        // throw ClassCastException.
        return Intrinsics.compare(((ActionListFragment) second).getDate().getTime(), ((ActionListFragment) first).getDate().getTime());
    }
}
