package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.Function2;

public class ActionListFragment implements ListBinding {

    @Override
    public void onTouchMove(Function2 function2, MotionEvent motionEvent) {
        // Moves always reach handleMove, even when no layer listener is set.
        function2.handleMove(motionEvent);
    }


    @Override
    public void onTouchDown(Function2 function2, MotionEvent motionEvent) {
        // Down calls dragLayer and up calls releaseLayer; each is skipped when no listener is set.
        if (function2.getLayerOperationListener() != null) {
            function2.getLayerOperationListener().dragLayer(function2.getHandingGroupLayer());
        }
    }

    @Override
    public void onTouchUp(Function2 function2, MotionEvent motionEvent) {
        if (function2.getLayerOperationListener() != null) {
            function2.getLayerOperationListener().releaseLayer(function2.getHandingGroupLayer());
        }
    }
}
