/*
 * Declares an empty abstract base type whose behavior all comes from DelegatingRenderer.
 */
package app.cache.store.sticker.model.item;

import app.render.base.DelegatingRenderer;

/**
 * Being abstract, it cannot be instantiated; only its subclasses can.
 */
public abstract class StickerItem<T> extends DelegatingRenderer<T> {

}
