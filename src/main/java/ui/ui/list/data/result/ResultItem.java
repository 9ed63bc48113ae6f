package ui.ui.list.data.result;

// The result of a rendered call (a type of the ui facade).
public class ResultItem {
}
