package ui.ui.list.list;

// Presenter of the facade, kind 2: its results are ResultItems.
public class BundleDispatcher extends DelegatingRenderer {
}
