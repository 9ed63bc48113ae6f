package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.Function2;

public class StickerItem implements ListBinding {

    @Override
    public void onTouchDown(Function2 function2, MotionEvent motionEvent) {
        // A touch-down counts as a sticker click; move and up do nothing.
        function2.stickerClick();
    }

    @Override
    public void onTouchMove(Function2 function2, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(Function2 function2, MotionEvent motionEvent) {

    }
}
