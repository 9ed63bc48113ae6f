package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.Function2;

/**
 * Each callback receives the Function2 to act on plus the raw event.
 */
public interface ListBinding {

    void onTouchMove(Function2 function2, MotionEvent motionEvent);

    void onTouchDown(Function2 function2, MotionEvent motionEvent);

    void onTouchUp(Function2 function2, MotionEvent motionEvent);
}
