package ui.ui.list.list.action;

// An item that a logged call names (a type of the ui facade).
public class ActionItem {
}
