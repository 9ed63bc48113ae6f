package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.Function2;

public class DelegatingRenderer implements ListBinding {

    @Override
    public void onTouchDown(Function2 function2, MotionEvent motionEvent) {
        // Rendering is delegated once per touch-down; move and up events are ignored.
        function2.renderDelegate();
    }

    @Override
    public void onTouchMove(Function2 function2, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(Function2 function2, MotionEvent motionEvent) {

    }
}
