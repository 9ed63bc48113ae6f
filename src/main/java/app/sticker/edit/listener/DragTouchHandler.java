/*
 * Touch handling that forwards each move to the view's handleMove and, on down and up, reports the
 * handing group layer through the layer operation listener's dragLayer and releaseLayer.
 */
package app.sticker.edit.listener;

import android.view.MotionEvent;

import app.sticker.edit.StickerEditView;

public class DragTouchHandler implements TouchModeHandler {

    @Override
    public void onTouchMove(StickerEditView view, MotionEvent motionEvent) {
        view.handleMove(motionEvent);
    }


    @Override
    public void onTouchDown(StickerEditView view, MotionEvent motionEvent) {
        // Without a listener set, nothing is reported.
        if (view.getLayerOperationListener() != null) {
            view.getLayerOperationListener().dragLayer(view.getHandingGroupLayer());
        }
    }

    @Override
    public void onTouchUp(StickerEditView view, MotionEvent motionEvent) {
        if (view.getLayerOperationListener() != null) {
            view.getLayerOperationListener().releaseLayer(view.getHandingGroupLayer());
        }
    }
}
