package ui.ui.list.data.store;

import java.util.ArrayList;
import java.util.List;

// The entries kept for a target.
public class Store<T> {
    public final List<T> items = new ArrayList<>();
}
