package ui.ui.list.data.layer;

// A layer that a target sends from (a type of the ui facade).
public class LayerItem {
}
