package app.cache.store.view.style.dialog;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class DialogStyle {
}
