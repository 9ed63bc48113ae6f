package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.Function2;

public class CameraApi implements ListBinding {

    @Override
    public void onTouchDown(Function2 function2, MotionEvent motionEvent) {
        // Only touch-down acts: it passes the handled group layer to selectLayer, skipped when no
        // listener is set.
        if (function2.getLayerOperationListener() != null) {
            function2.getLayerOperationListener().selectLayer(function2.getHandingGroupLayer());
        }
    }

    @Override
    public void onTouchMove(Function2 function2, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(Function2 function2, MotionEvent motionEvent) {

    }

}
