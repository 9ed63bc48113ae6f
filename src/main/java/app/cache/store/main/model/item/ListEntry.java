package app.cache.store.main.model.item;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class ListEntry {
}
