package app.cache.store.common;

import app.cache.store.utils.BaseWebView;

/** Toasts of the crop editor: the app's one toast helper. */
public class ToastHelper extends BaseWebView {
}
