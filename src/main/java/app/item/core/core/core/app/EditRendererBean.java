package app.item.core.core.core.app;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class EditRendererBean {
}
