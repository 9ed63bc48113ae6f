package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.Function2;

public class PressTouchHandler implements TouchModeHandler {

    @Override
    public void onTouchDown(Function2 view, MotionEvent motionEvent) {
        // Only touch-down acts: it passes the handled group layer to pressLayer, and is skipped
        // when no listener is set.
        if (view.getLayerOperationListener() != null) {
            view.getLayerOperationListener().pressLayer(view.getHandingGroupLayer());
        }
    }

    @Override
    public void onTouchMove(Function2 view, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(Function2 view, MotionEvent motionEvent) {

    }
}
