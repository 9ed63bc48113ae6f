package app.cache.store.ui.editor.binding;

// Default body of ListBinding.onProgress: nothing to show.
public final class ListBindings {
    public static void bind(ListBinding binding, int offset) {
    }
}
