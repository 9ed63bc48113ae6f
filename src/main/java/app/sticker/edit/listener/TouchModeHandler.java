package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.Function2;

/**
 * Each callback receives the Function2 to act on plus the raw event.
 */
public interface TouchModeHandler {

    void onTouchMove(Function2 view, MotionEvent motionEvent);

    void onTouchDown(Function2 view, MotionEvent motionEvent);

    void onTouchUp(Function2 view, MotionEvent motionEvent);
}
