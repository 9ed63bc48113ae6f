package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.Function2;

public class ResetGroupTouchHandler implements TouchModeHandler {

    @Override
    public void onTouchDown(Function2 view, MotionEvent motionEvent) {
        // Each touch-down resets the group; move and up events are ignored.
        view.resetGroup();
    }

    @Override
    public void onTouchMove(Function2 view, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(Function2 view, MotionEvent motionEvent) {

    }
}
