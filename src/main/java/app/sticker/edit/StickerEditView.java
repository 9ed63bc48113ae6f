/*
 * Custom view that keeps an ordered list of layers above an optional background layer, with an
 * optional watermark on top, and draws them in that order. It hands each touch to one of seven
 * mode handlers, picked by touchMode at every event. On a down event it hit-tests the layers from
 * the top, makes the hit layer both the handled and the selected layer, and records the touch
 * point. The handlers receive the view itself, so its public methods handleMove, resetGroup,
 * renderDelegate and stickerClick can act on that shared state. handleMove needs the point stored
 * at the down or previous move to compute its offset.
 */
package app.sticker.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.sticker.edit.core.widget.element.WatermarkElement;
import app.sticker.edit.drawable.Layer;
import app.sticker.edit.listener.DragTouchHandler;
import app.sticker.edit.listener.PressTouchHandler;
import app.sticker.edit.listener.MoveTouchHandler;
import app.sticker.edit.listener.SelectTouchHandler;
import app.sticker.edit.listener.ResetGroupTouchHandler;
import app.sticker.edit.listener.RedrawTouchHandler;
import app.sticker.edit.listener.StickerClickTouchHandler;
import app.sticker.edit.listener.TouchModeHandler;

/**
 * The sticker edit view: holds the photo's layers, draws them, moves and selects them, and hands
 * each touch to the handler of the current touch mode.
 */
public class StickerEditView extends View {
    /**
     * These values index the handlers array: 0 is DragTouchHandler, 3 SelectTouchHandler, 4
     * ResetGroupTouchHandler and 6 StickerClickTouchHandler; indices 1, 2 and 5 have no constant.
     */
    public static final int MODE_DRAG = 0;
    public static final int MODE_SELECT = 3;
    public static final int MODE_RESET_GROUP = 4;
    public static final int MODE_STICKER_CLICK = 6;

    /** Told what the touch handlers do with the layer under the touch. */
    public interface LayerOperationListener {
        void dragLayer(Layer layer);

        void releaseLayer(Layer layer);

        void pressLayer(Layer layer);

        void moveLayer(Layer layer);

        void selectLayer(Layer layer);

        void clickSticker(Layer layer);
    }

    /**
     * Order matters because touchMode is used directly as the index, so a mode outside 0 to 6
     * makes onTouchEvent throw ArrayIndexOutOfBoundsException.
     */
    private final TouchModeHandler[] handlers = {
            new DragTouchHandler(), new PressTouchHandler(), new MoveTouchHandler(), new SelectTouchHandler(),
            new ResetGroupTouchHandler(), new RedrawTouchHandler(), new StickerClickTouchHandler()};
    /**
     * List order is paint order: onDraw paints from first to last, so later entries lie on top,
     * and findLayer searches from the end to match.
     */
    public final List<Layer> layers = new ArrayList<>();
    private int touchMode = MODE_DRAG;
    private LayerOperationListener layerOperationListener;
    /**
     * The selection, set at each down event and by selectLayer, and cleared by resetGroup or when
     * its layer is removed.
     */
    private Layer handingLayer;
    /**
     * The layer hit by the last down event, or null; handleMove translates it and renderDelegate
     * invalidates it.
     */
    private Layer handingGroupLayer;
    private WatermarkElement watermark;
    private Layer background;
    private int editMode;
    /**
     * Touch position of the previous down or move event, used by handleMove as the origin of the
     * next offset.
     */
    private float lastX;
    private float lastY;

    public StickerEditView(Context context) {
        this(context, null);
    }

    public StickerEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The value is not checked; it takes effect at the next touch event, even in the middle of a
     * gesture.
     */
    public void setTouchMode(int touchMode) {
        this.touchMode = touchMode;
    }

    public void setLayerOperationListener(LayerOperationListener listener) {
        this.layerOperationListener = listener;
    }

    public LayerOperationListener getLayerOperationListener() {
        return layerOperationListener;
    }

    /**
     * Appended, so the new layer draws above the existing ones and is hit first by findLayer.
     */
    public void addLayer(Layer layer) {
        layers.add(layer);
        invalidate();
    }

    /**
     * Clears the handled and selected references first, so the getters never return a layer that
     * is no longer in the list; returns false when the layer wasn't there, but still invalidates.
     */
    public boolean removeLayer(Layer layer) {
        if (layer == handingLayer) {
            handingLayer = null;
        }
        if (layer == handingGroupLayer) {
            handingGroupLayer = null;
        }
        boolean removed = layers.remove(layer);
        invalidate();
        return removed;
    }

    /** What the editor panel on top of the view edits; 0 when none. */
    public void setEditMode(int editMode) {
        this.editMode = editMode;
        invalidate();
    }

    public int getEditMode() {
        return editMode;
    }

    /** The layer drawn under all others: the photo's background. */
    public void setBackgroundLayer(Layer background) {
        this.background = background;
        invalidate();
    }

    public Layer getBackgroundLayer() {
        return background;
    }

    public void setWatermark(WatermarkElement watermark) {
        this.watermark = watermark;
        invalidate();
    }

    /** The selected layer. */
    public Layer getHandingLayer() {
        return handingLayer;
    }

    /** The layer that the current touch handles. */
    public Layer getHandingGroupLayer() {
        return handingGroupLayer;
    }

    /**
     * Null clears the selection; the view is invalidated whether or not the layer is in the list.
     */
    public void selectLayer(Layer layer) {
        handingLayer = layer;
        invalidate();
    }

    /** The topmost shown layer within its touch slop of (x, y), or null. */
    public Layer findLayer(float x, float y) {
        RectF bounds = new RectF();
        // Walks from the last, topmost-drawn layer downward, so overlapping layers resolve to the
        // one painted last.
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            layer.mapRect(null, bounds);
            // The negative inset grows the bounds by the slop on every side: bounds from 100 to
            // 200 with slop 10 accept touches from 90 to 210.
            bounds.inset(-layer.getSlop(), -layer.getSlop());
            // Disabled layers are skipped, letting the touch reach an enabled layer beneath them.
            if (layer.enabled && bounds.contains(x, y)) {
                return layer;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Looked up at every event, so the handler can change between the down and the up of one
        // gesture.
        TouchModeHandler handler = handlers[touchMode];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down on empty space sets both the handled and the selected layer to null,
                // clearing the previous selection.
                handingGroupLayer = findLayer(event.getX(), event.getY());
                selectLayer(handingGroupLayer);
                // Stored before the handler runs, so a move handled right after measures its
                // offset from the down point.
                lastX = event.getX();
                lastY = event.getY();
                handler.onTouchDown(this, event);
                break;
            case MotionEvent.ACTION_MOVE:
                handler.onTouchMove(this, event);
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture ends through the same handler call as a normal release.
            case MotionEvent.ACTION_CANCEL:
                handler.onTouchUp(this, event);
                break;
            // Other actions, such as a second pointer going down, are not consumed.
            default:
                return false;
        }
        return true;
    }

    /** Moves the handled layer by the distance the touch went since the last event. */
    public void handleMove(MotionEvent event) {
        if (handingGroupLayer != null) {
            // Example: a previous point of (100, 50) and an event at (130, 40) shift the layer by
            // (30, -10); postTranslate applies the shift after any scale or rotation already in
            // the matrix.
            handingGroupLayer.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
            handingGroupLayer.invalidate();
            invalidate();
        }
        // Updated even when no layer is handled, so each offset covers only the distance since the
        // previous event.
        lastX = event.getX();
        lastY = event.getY();
    }

    /** Lets go of the handled layer and of the selection. */
    public void resetGroup() {
        handingGroupLayer = null;
        handingLayer = null;
        invalidate();
    }

    /** Marks the handled layer changed and draws the view again. */
    public void renderDelegate() {
        if (handingGroupLayer != null) {
            handingGroupLayer.invalidate();
        }
        invalidate();
    }

    /**
     * Does nothing unless both a listener and a selected layer are set.
     */
    public void stickerClick() {
        if (layerOperationListener != null && handingLayer != null) {
            layerOperationListener.clickSticker(handingLayer);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is painted first, so it lies under every layer.
        if (background != null) {
            background.draw(canvas, 0);
        }
        for (Layer layer : layers) {
            layer.draw(canvas, 0);
        }
        // The watermark is painted last, on top, and is skipped while hidden or without a bitmap.
        if (watermark != null && !watermark.isHidden() && watermark.getBitmap() != null) {
            // Recomputed at every draw against the view's full size; adjustPosition reads
            // sizeOption, so it must be set before the watermark is drawn.
            watermark.adjustPosition(new RectF(0, 0, getWidth(), getHeight()));
            watermark.draw(canvas, 0);
        }
    }
}
