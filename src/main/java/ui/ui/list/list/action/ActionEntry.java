package ui.ui.list.list.action;

// An entry of a target's store (a type of the ui facade).
public class ActionEntry {
}
