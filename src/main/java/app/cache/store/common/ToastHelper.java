package app.cache.store.common;

import app.cache.store.utils.Toasts;

/** Toasts of the crop editor: the app's one toast helper. */
public class ToastHelper extends Toasts {
}
