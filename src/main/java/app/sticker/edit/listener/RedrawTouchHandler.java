package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.Function2;

public class RedrawTouchHandler implements TouchModeHandler {

    @Override
    public void onTouchDown(Function2 view, MotionEvent motionEvent) {
        // Rendering is delegated once per touch-down; move and up events are ignored.
        view.renderDelegate();
    }

    @Override
    public void onTouchMove(Function2 view, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(Function2 view, MotionEvent motionEvent) {

    }
}
