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

import app.item.core.core.core.app.StickerItem;
import app.sticker.core.editor.decode.BitmapDecoder;
import app.sticker.core.editor.edit.model.ActionListFragment;
import app.sticker.core.editor.edit.model.CameraApi;
import app.sticker.core.editor.edit.model.ListBinding;
import app.cache.store.StringDecoder;
import app.sticker.core.editor.filter.FilterData;
import app.sticker.core.editor.layer.LayerElement;
import app.sticker.core.editor.render.BundleDispatcher;
import app.sticker.core.editor.render.DelegatingRenderer;
import app.sticker.core.editor.render.MaskStyle;

/**
 * Contract for the sticker editing view: layers, selection, background, watermark and effects.
 * Methods that return Function2 let calls be chained.
 */
public interface Function2 {
    StickerItem getBackgroundEditRendererBean();
    List<ListBinding> getLayersList();
    ListBinding getHandingGroupLayer();
    ListBinding getHandingLayer();
    StickerItem getEditRendererBean();
    int getSelectMode();
    /**
     * Callers should allow for null, since setLayerOperationListener accepts a null listener.
     */
    VoidResult getLayerOperationListener();
    CameraApi getCurrentEffectsSticker();
    ListBinding getBackgroundLayerMask();
    LayerElement getBackgroundLayerElement();
    ColorFilter getColorFilter();
    List<CameraApi> getCutoutLayerList();
    int getStickerCount();
    ListBinding getWatermarkLayer();
    int getImageAlphaVal();
    float getScale();
    boolean getTransparentBackground();
    Matrix getImageMatrix();
    Rect getStickerClipRect();
    CameraApi getMainCutoutSticker();

    void setScaleType(ImageView.ScaleType scaleType);
    void setZoomable(boolean zoomable);
    void setEnableSingleClickTip(boolean enableSingleClickTip);
    void setEnableDoubleClickTip(boolean enableDoubleClickTip);
    void setBorder(boolean border);
    void setIcons(boolean icons);
    void setDeleteIconEnable(boolean deleteIconEnable);
    void setOperationIconTurnDownEnable(boolean turnDownEnable);
    void setBringToFrontCurrentSticker(ListBinding layer);
    void setBackgroundLayerElement(LayerElement layer);
    void setOnViewDragListener(BundleDispatcher onViewDragListener);
    void setEditRendererBean(StickerItem editRendererBean);
    void setPenSize(int penSize);
    void setPenType(int penMode);
    void setEraserType(int penEraseMode);
    void setBgImageBitmap(Bitmap bm);
    void setDrawMode(int flag);
    void setTransparentBackground(boolean transparentBackground);
    void setOnScaleChangeListener(DelegatingRenderer onScaleChangeListener);
    void setTemplateMode(int templateMode);
    void setTransparentBackgroundResId(int resId);
    /**
     * Takes the type that createLayerMask and createMaskFromBitmap return, so their result can be
     * passed here directly.
     */
    void setBackgroundLayerMask(ActionListFragment layerMask);
    void setBackgroundEditRendererBean(StickerItem editRendererBean);
    void setBackgroundFilterData(FilterData filterData);
    void setBackgroundLayerSelectEnable(boolean enable);
    void setWatermarkClickEnable(boolean enable);
    void setLockedHandlingLayer(boolean locked);
    void setApplyTemplateFlag(boolean applyTemplateFlag);
    void setBackgroundDeleteEnable(boolean backgroundDeleteEnable);
    void setViewVisibility(int visibility);

    void resetTransform();

    boolean removeLayer(ListBinding layer);

    void resetSelection();

    /**
     * Null is an accepted argument here, unlike most layer methods.
     */
    boolean selectLayer(@Nullable ListBinding layer);

    void resetLayers();

    Function2 enableLayers(boolean enable);

    void invalidateView();


    void setClipRect(int width, int height, int w, int h);

    /**
     * Layer must not be null. The return type allows chaining.
     */
    Function2 insertLayer(@NonNull ListBinding layer, boolean transform);

    void addLayer(@NonNull ListBinding layer);

    void updateLayer(ListBinding layer);

    void moveLayer(ListBinding layer, float x, float y);

    Function2 scaleLayer(@NonNull ListBinding layer, int width, float height);

    /**
     * Null is accepted, so getLayerOperationListener may hand back null afterwards.
     */
    Function2 setLayerOperationListener(@Nullable VoidResult listener);

    void layoutLayers();

    void clearLayers();

    boolean isEditable();

    Function2 setLayerIndex(@NonNull ListBinding layer, int index);

    void onLayerChanged(ListBinding layer);

    void setLayerBounds(ListBinding layer, float scale, float x, float y, float dy);

    void cancelOperation();

    void setWatermark(ListBinding layer);

    void commitOperation();

    void resetView();

    boolean isWatermarkVisible();

    void setMask(float alpha, MaskStyle maskStyle);

    void resetEffects();

    void clearEffects();

    void setEffectsEnabled(boolean effectsEnabled);

    void flushChanges();

    /**
     * Event must not be null.
     */
    void dispatchTouch(@NonNull MotionEvent event);

    /**
     * Result is the mask type that setBackgroundLayerMask accepts.
     */
    ActionListFragment createLayerMask(CameraApi sticker, Bitmap bitmap);

    void applyLayer(ListBinding layer);

    boolean isPointInside(int x, int y, int width, int x2);

    boolean hasPendingChanges();

    ListBinding getFocusedLayer();

    void releaseResources();

    boolean isReady();

    int indexOfLayer(ListBinding layer);

    boolean canUndo();

    void deleteLayer(ListBinding layer);

    void recycleBitmaps();

    Function2 setLocked(boolean locked);

    /**
     * Three of the four boolean flags are positional neighbours. Keep recycle, reuseBefore and key
     * in this order when calling.
     */
    StringDecoder decodeBitmap(Bitmap bitmap, boolean recycle, boolean reuseBefore, BitmapDecoder.Config.Options options, boolean key);

    void onLayerSelected(ListBinding layer);

    void clearHandling();

    boolean isHandlingLocked();

    /**
     * Layer must not be null. The return type allows chaining.
     */
    Function2 attachLayer(@NonNull ListBinding layer);

    void notifyChanged();

    void centerLayer(ListBinding layer);

    void fitLayer(ListBinding layer);

    boolean hasChanges();

    /**
     * Returns the same mask type that setBackgroundLayerMask accepts.
     */
    ActionListFragment createMaskFromBitmap(Bitmap mask);
}
