package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.Function2;

public class MoveTouchHandler implements TouchModeHandler {

    @Override
    public void onTouchDown(Function2 view, MotionEvent motionEvent) {
        // Only touch-down acts: it reports the handled group layer through moveLayer, and does
        // nothing when no listener is set.
        if (view.getLayerOperationListener() != null) {
            view.getLayerOperationListener().moveLayer(view.getHandingGroupLayer());
        }
    }

    @Override
    public void onTouchMove(Function2 view, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(Function2 view, MotionEvent motionEvent) {

    }

}
