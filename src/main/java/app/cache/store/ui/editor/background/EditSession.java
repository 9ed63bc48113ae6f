package app.cache.store.ui.editor.background;

import app.common.store.store.store.layer.LayerElement;
import app.cache.store.ui.editor.panel.EditPanelListener;
import app.cache.store.ui.editor.panel.VoidResult;
import app.cache.store.ui.editor.background.web.BaseWebView;
import app.cache.store.ui.list.binding.ListBinding;
import app.cache.store.StringDecoder;

public class EditSession implements EditPanelListener {

    public final BackgroundEditor editor;
    public LayerElement.Task action;
    public BaseWebView webView;

    public EditSession(BackgroundEditor editor) {
        this.editor = editor;
        this.action = new EditSessionAction(this);
    }

    public static BaseWebView getWebView(EditSession session) {
        return session.webView;
    }

    public static void clearState(EditSession session) {
        session.clearWebView();
    }

    @Override
    public void close() {
        BackgroundEditor.getController(editor).commit(
            BackgroundEditor.getTarget(editor), false);
        BackgroundEditor.hideOverlay(editor);
        BackgroundEditor.getEditView(editor).setEditMode(0);
        clearWebView();
    }

    public final void clearWebView() {
        this.webView = null;
    }

    @Override
    public void confirm() {
        if (LayerElement.Keys.contains(String.valueOf(22013))) {
            BackgroundEditor.setMode(editor, String.valueOf(22013));
            BackgroundEditor.setLabel(editor, StringDecoder.decode(""));
            BackgroundEditor.attach(editor, action);
        } else {
            BackgroundEditor.getController(editor).apply(BackgroundEditor.getHolder(editor),
                BackgroundEditor.getTarget(editor), webView);
            BackgroundEditor.refreshPanel(editor);
            BackgroundEditor.hideOverlay(editor);
            BackgroundEditor.getEditView(editor).setEditMode(0);
            clearWebView();
        }
    }

    @Override
    public void load() {
        BackgroundEditor.getSource(editor).bind(BackgroundEditor.getTarget(editor));
        BackgroundEditor.getController(editor)
            .setup(BackgroundEditor.getEditView(editor), BackgroundEditor.getSource(editor));
        BaseWebView current = currentWebView();
        this.webView = current;
        // Work on a copy so the layer's own state stays untouched until confirmed
        if (current != null) {
            this.webView = current.copy();
        } else {
            this.webView = new BaseWebView();
        }
    }

    @Override
    public BaseWebView currentWebView() {
        ListBinding element = BackgroundEditor.getEditView(editor).getHandingLayer();
        if (element != null) {
            return element.getModel().webView;
        }
        return new BaseWebView();
    }

    @Override
    public void setWebView(BaseWebView baseWebView) {
        this.webView = baseWebView;
        BackgroundEditor.getController(editor).show(webView,
            BackgroundEditor.getTarget(editor));
    }

    @Override
    public void run() {
        VoidResult.dispatch(this);
    }
}
