/*
 * Declares what a sticker editing view offers its callers: layers, selection, background,
 * watermark, masks and effects. Getters report the current layer lists, the focused and handled
 * layers, renderer settings and the view transform. Setters switch interaction features on or off
 * and set the pen, eraser, template and background options. The other methods add, order, select,
 * move and remove layers, build masks, pass in touch events and handle pending changes.
 */
package app.sticker.core.editor.edit;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.item.core.core.core.app.EditRendererBean;
import app.sticker.core.editor.decode.BitmapDecoder;
import app.sticker.core.editor.edit.model.LayerMask;
import app.sticker.core.editor.edit.model.StickerLayer;
import app.sticker.core.editor.edit.model.Layer;
import app.cache.store.StringDecoder;
import app.sticker.core.editor.filter.FilterData;
import app.sticker.core.editor.layer.LayerElement;
import app.sticker.core.editor.render.OnViewDragListener;
import app.sticker.core.editor.render.OnScaleChangeListener;
import app.sticker.core.editor.render.MaskStyle;

/**
 * Contract for the sticker editing view: layers, selection, background, watermark and effects.
 * Methods that return StickerEditViewContract let calls be chained.
 */
public interface StickerEditViewContract {
    /**
     * Accessors with no parameters, each reporting one part of the view's current state, from
     * layer lists and selection mode to the transform matrix and clip rectangle.
     */
    EditRendererBean getBackgroundEditRendererBean();
    List<Layer> getLayersList();
    Layer getHandingGroupLayer();
    Layer getHandingLayer();
    EditRendererBean getEditRendererBean();
    int getSelectMode();
    LayerOperationListener getLayerOperationListener();
    StickerLayer getCurrentEffectsSticker();
    Layer getBackgroundLayerMask();
    LayerElement getBackgroundLayerElement();
    ColorFilter getColorFilter();
    List<StickerLayer> getCutoutLayerList();
    int getStickerCount();
    Layer getWatermarkLayer();
    int getImageAlphaVal();
    float getScale();
    boolean getTransparentBackground();
    Matrix getImageMatrix();
    Rect getStickerClipRect();
    StickerLayer getMainCutoutSticker();

    /**
     * Setters for interaction flags and drawing options; pen, eraser, draw mode and template mode
     * take plain int codes whose values this contract does not define.
     */
    void setScaleType(ImageView.ScaleType scaleType);
    void setZoomable(boolean zoomable);
    void setEnableSingleClickTip(boolean enableSingleClickTip);
    void setEnableDoubleClickTip(boolean enableDoubleClickTip);
    void setBorder(boolean border);
    void setIcons(boolean icons);
    void setDeleteIconEnable(boolean deleteIconEnable);
    void setOperationIconTurnDownEnable(boolean turnDownEnable);
    void setBringToFrontCurrentSticker(Layer layer);
    void setBackgroundLayerElement(LayerElement layer);
    void setOnViewDragListener(OnViewDragListener onViewDragListener);
    void setEditRendererBean(EditRendererBean editRendererBean);
    void setPenSize(int penSize);
    void setPenType(int penMode);
    void setEraserType(int penEraseMode);
    void setBgImageBitmap(Bitmap bm);
    void setDrawMode(int flag);
    void setTransparentBackground(boolean transparentBackground);
    void setOnScaleChangeListener(OnScaleChangeListener onScaleChangeListener);
    void setTemplateMode(int templateMode);
    void setTransparentBackgroundResId(int resId);
    void setBackgroundLayerMask(LayerMask layerMask);
    void setBackgroundEditRendererBean(EditRendererBean editRendererBean);
    void setBackgroundFilterData(FilterData filterData);
    void setBackgroundLayerSelectEnable(boolean enable);
    void setWatermarkClickEnable(boolean enable);
    void setLockedHandlingLayer(boolean locked);
    void setApplyTemplateFlag(boolean applyTemplateFlag);
    void setBackgroundDeleteEnable(boolean backgroundDeleteEnable);
    void setViewVisibility(int visibility);

    void resetTransform();

    boolean removeLayer(Layer layer);

    void resetSelection();

    boolean selectLayer(@Nullable Layer layer);

    void resetLayers();

    StickerEditViewContract enableLayers(boolean enable);

    void invalidateView();


    void setClipRect(int width, int height, int w, int h);

    /**
     * Takes a non-null layer and a transform flag and returns the contract, while addLayer below
     * takes only the layer and returns nothing.
     */
    StickerEditViewContract insertLayer(@NonNull Layer layer, boolean transform);

    void addLayer(@NonNull Layer layer);

    void updateLayer(Layer layer);

    void moveLayer(Layer layer, float x, float y);

    /**
     * Width is declared as int and height as float, so callers pass the two sizes in different
     * numeric types.
     */
    StickerEditViewContract scaleLayer(@NonNull Layer layer, int width, float height);

    StickerEditViewContract setLayerOperationListener(@Nullable LayerOperationListener listener);

    void layoutLayers();

    void clearLayers();

    boolean isEditable();

    /**
     * The layer must be non-null; the declaration puts no bounds on the int index.
     */
    StickerEditViewContract setLayerIndex(@NonNull Layer layer, int index);

    void onLayerChanged(Layer layer);

    /**
     * Takes one layer with a float scale and three float values named x, y and dy.
     */
    void setLayerBounds(Layer layer, float scale, float x, float y, float dy);

    void cancelOperation();

    void setWatermark(Layer layer);

    void commitOperation();

    void resetView();

    boolean isWatermarkVisible();

    /**
     * Alpha is given as a float next to a MaskStyle from the render package.
     */
    void setMask(float alpha, MaskStyle maskStyle);

    void resetEffects();

    void clearEffects();

    void setEffectsEnabled(boolean effectsEnabled);

    void flushChanges();

    /**
     * Touch input arrives here as a non-null MotionEvent.
     */
    void dispatchTouch(@NonNull MotionEvent event);

    /**
     * Builds a LayerMask from a sticker layer and a bitmap; createMaskFromBitmap at the end takes
     * only the bitmap.
     */
    LayerMask createLayerMask(StickerLayer sticker, Bitmap bitmap);

    void applyLayer(Layer layer);

    boolean isPointInside(int x, int y, int width, int x2);

    boolean hasPendingChanges();

    Layer getFocusedLayer();

    void releaseResources();

    boolean isReady();

    int indexOfLayer(Layer layer);

    boolean canUndo();

    void deleteLayer(Layer layer);

    void recycleBitmaps();

    StickerEditViewContract setLocked(boolean locked);

    /**
     * Takes a bitmap, three boolean flags and decoder options, and returns a StringDecoder from
     * the cache store package.
     */
    StringDecoder decodeBitmap(Bitmap bitmap, boolean recycle, boolean reuseBefore, BitmapDecoder.Config.Options options, boolean key);

    void onLayerSelected(Layer layer);

    void clearHandling();

    boolean isHandlingLocked();

    /**
     * A third way to add a layer, next to insertLayer and addLayer: the layer must be non-null and
     * the contract itself comes back.
     */
    StickerEditViewContract attachLayer(@NonNull Layer layer);

    void notifyChanged();

    void centerLayer(Layer layer);

    void fitLayer(Layer layer);

    boolean hasChanges();

    /**
     * Builds a mask from a bitmap alone, with no sticker layer argument as createLayerMask has.
     */
    LayerMask createMaskFromBitmap(Bitmap mask);
}
