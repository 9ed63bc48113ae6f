/*
 * Touch handling whose down event calls the view's stickerClick directly, without consulting any
 * listener; move and up events are ignored.
 */
package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.StickerEditView;

public class StickerClickTouchHandler implements TouchModeHandler {

    @Override
    public void onTouchDown(StickerEditView view, MotionEvent motionEvent) {
        view.stickerClick();
    }

    @Override
    public void onTouchMove(StickerEditView view, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(StickerEditView view, MotionEvent motionEvent) {

    }
}
