package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.StickerEditView;

/**
 * Each callback receives the StickerEditView to act on plus the raw event.
 */
public interface TouchModeHandler {

    void onTouchMove(StickerEditView view, MotionEvent motionEvent);

    void onTouchDown(StickerEditView view, MotionEvent motionEvent);

    void onTouchUp(StickerEditView view, MotionEvent motionEvent);
}
