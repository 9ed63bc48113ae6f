/*
 * Touch handling where only a down event can act, reporting the handing group layer to the layer
 * operation listener's moveLayer when one is set; moves and ups are ignored.
 */
package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.StickerEditView;

public class MoveTouchHandler implements TouchModeHandler {

    @Override
    public void onTouchDown(StickerEditView view, MotionEvent motionEvent) {
        if (view.getLayerOperationListener() != null) {
            view.getLayerOperationListener().moveLayer(view.getHandingGroupLayer());
        }
    }

    @Override
    public void onTouchMove(StickerEditView view, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(StickerEditView view, MotionEvent motionEvent) {

    }

}
