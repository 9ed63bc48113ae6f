package app.cache.store.view.panel.content.layer.element;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class PanelHost {
}
