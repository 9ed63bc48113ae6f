package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.Function2;

public class Continuation implements ListBinding {

    @Override
    public void onTouchDown(Function2 function2, MotionEvent motionEvent) {
        // Each touch-down resets the group; move and up events are ignored.
        function2.resetGroup();
    }

    @Override
    public void onTouchMove(Function2 function2, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(Function2 function2, MotionEvent motionEvent) {

    }
}
