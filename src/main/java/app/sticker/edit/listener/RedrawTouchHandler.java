/*
 * Touch handling that asks the view's renderDelegate to run on each down event, needing no
 * listener; move and up events do nothing.
 */
package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.StickerEditView;

public class RedrawTouchHandler implements TouchModeHandler {

    @Override
    public void onTouchDown(StickerEditView view, MotionEvent motionEvent) {
        view.renderDelegate();
    }

    @Override
    public void onTouchMove(StickerEditView view, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(StickerEditView view, MotionEvent motionEvent) {

    }
}
