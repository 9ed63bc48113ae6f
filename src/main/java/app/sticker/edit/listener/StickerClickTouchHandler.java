package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.Function2;

public class StickerClickTouchHandler implements TouchModeHandler {

    @Override
    public void onTouchDown(Function2 view, MotionEvent motionEvent) {
        // A touch-down counts as a sticker click; move and up do nothing.
        view.stickerClick();
    }

    @Override
    public void onTouchMove(Function2 view, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(Function2 view, MotionEvent motionEvent) {

    }
}
