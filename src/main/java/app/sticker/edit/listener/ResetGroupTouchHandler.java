/*
 * Touch handling that calls the view's resetGroup on each down event, whatever listener is set;
 * move and up events do nothing.
 */
package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.StickerEditView;

public class ResetGroupTouchHandler implements TouchModeHandler {

    @Override
    public void onTouchDown(StickerEditView view, MotionEvent motionEvent) {
        view.resetGroup();
    }

    @Override
    public void onTouchMove(StickerEditView view, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(StickerEditView view, MotionEvent motionEvent) {

    }
}
