package ui.ui.list.list.action;

// The list that a tracked screen shows (a type of the ui facade).
public class ActionListFragment {
}
