package app.widget.common.sticker.render;

// The renderer that PrivacyController.sendEvent is handed; nothing calls it yet.
public interface DelegatingRenderer {
}
