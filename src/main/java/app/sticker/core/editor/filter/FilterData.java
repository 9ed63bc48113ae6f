package app.sticker.core.editor.filter;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class FilterData {
}
