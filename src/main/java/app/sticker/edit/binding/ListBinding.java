package app.sticker.edit.binding;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class ListBinding {
}
