/*
 * Touch handling where a down event reports the handing group layer to the layer operation
 * listener's selectLayer when one is set; move and up events do nothing.
 */
package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.StickerEditView;

public class SelectTouchHandler implements TouchModeHandler {

    @Override
    public void onTouchDown(StickerEditView view, MotionEvent motionEvent) {
        if (view.getLayerOperationListener() != null) {
            view.getLayerOperationListener().selectLayer(view.getHandingGroupLayer());
        }
    }

    @Override
    public void onTouchMove(StickerEditView view, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(StickerEditView view, MotionEvent motionEvent) {

    }

}
