/*
 * Builds the editor screen in code: onCreate decodes the photo from the path extra, wires five
 * editors to one edit view, and stacks the view stage above a button row. The row is rebuilt on
 * every switch. firstRow fills it with one button per panel, a panel button swaps it for that
 * panel's steps, and end runs a closing step and calls firstRow again. The photo, row and
 * nextSticker fields are state read by these button actions.
 */
package app.cache.store.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.apicture.llmmqbz.R;

import app.cache.store.editor.library.model.layer.item.StickerAsset;
import app.cache.store.editor.panel.session.EditorHost;
import app.cache.store.feature.sticker.editor.StickerEditor;
import app.cache.store.feature.sticker.editor.view.StickerLabel;
import app.cache.store.ui.editor.background.BackgroundEditor;
import app.cache.store.ui.editor.download.Downloader;
import app.cache.store.ui.list.binding.BackgroundLayer;
import app.cache.store.utils.Toasts;
import app.cache.store.view.codec.editor.CropEditor;
import app.cache.store.view.widget.sticker.layer.item.StickerItem;
import app.sticker.edit.StickerEditView;

/**
 * The photo editor screen: the photo in the sticker edit view, the editors of its effects
 * stickers, sticker list, background adjustment, backgrounds and materials, and crop stickers, and
 * a row of buttons that shows each panel, then the open panel's steps. Opened with the photo's file path.
 */
public class PhotoEditorActivity extends Activity {
    public static final String EXTRA_PATH = "path";
    /** The effects pictures, files of the backend. */
    static final String[] EFFECTS = {"effect1.png", "effect2.png"};

    public StickerEditView editView;
    public EditorHost effects;
    public StickerEditor stickers;
    public BackgroundEditor adjustment;
    public app.cache.store.ui.editor.text.StickerEditor backgrounds;
    public CropEditor crop;
    private Bitmap photo;
    private LinearLayout row;
    /**
     * Counts presses of Stickers and is taken modulo the list size, so it cycles through the
     * stickers; with 3 stickers the presses pick 0, 1, 2, 0.
     */
    private int nextSticker;

    public static void open(Context context, String path) {
        context.startActivity(new Intent(context, PhotoEditorActivity.class).putExtra(EXTRA_PATH, path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // decodeFile returns null for a file it can't decode, so photo may be null from here on.
        photo = BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_PATH));
        editView = new StickerEditView(this);
        editView.setBackgroundLayer(new BackgroundLayer(photo));
        StickerLabel label = new StickerLabel(this);
        // All editors share editView, so each panel's changes land on the same layers; label is
        // shared between the stickers editor and the stage.
        effects = new EditorHost(editView);
        stickers = new StickerEditor(editView, label);
        adjustment = new BackgroundEditor(editView, getCacheDir());
        backgrounds = new app.cache.store.ui.editor.text.StickerEditor(editView);
        crop = new CropEditor(editView);

        FrameLayout stage = new FrameLayout(this);
        stage.addView(new app.ui.editor.sticker.item.layer.LayerItemFrame(editView));
        // The label is added after the layer frame, so it is drawn above it.
        stage.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        row = new LinearLayout(this);
        firstRow();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the stage all the height the button row leaves.
        root.addView(stage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(row);
        setContentView(root);
    }

    /** The first row: a button for each panel; a panel's button shows that panel's steps in its place. */
    private void firstRow() {
        row.removeAllViews();
        button("Effects", () -> {
            effects.session.onShow();
            // Clears the panel buttons so only the effects steps show until end brings them back.
            row.removeAllViews();
            for (String name : EFFECTS) {
                // The button text is the file name before its first dot, so effect1.png gives
                // effect1; a null item in the fetch callback only shows the failure toast.
                button(name.substring(0, name.indexOf('.')), () -> Downloader.fetch(this, name, (status, progress, item) -> {
                    if (item == null) {
                        Toasts.showToastRes(this, R.string.download_failed);
                    } else {
                        effects.session.onStickerChanged(new StickerAsset(name, item.getPath()));
                    }
                }));
            }
            button("Blend", () -> {
                app.cache.store.editor.panel.session.blend.Blend blend =
                        new app.cache.store.editor.panel.session.blend.Blend();
                // Toggles the mode: MULTIPLY only when the pending blend is SCREEN, otherwise
                // SCREEN, including when nothing is pending. A fresh Blend is built on each press
                // rather than changing the pending one.
                blend.mode = effects.session.pendingBlend != null
                        && effects.session.pendingBlend.mode == PorterDuff.Mode.SCREEN.ordinal()
                        ? PorterDuff.Mode.MULTIPLY.ordinal() : PorterDuff.Mode.SCREEN.ordinal();
                effects.session.setBlend(blend);
            });
            button("Reset", () -> effects.session.onReset());
            // Cancel and Done differ only in the session step that runs before the first row
            // returns.
            button("Cancel", () -> end(effects.session::close));
            button("Done", () -> end(effects.session::onHide));
        });
        button("Stickers", () -> {
            stickers.panel.onShow();
            // nextSticker is read before it is incremented; an empty sticker list makes the modulo
            // divide by zero and throw.
            stickers.panel.select(stickers.stickers.get(nextSticker++ % stickers.stickers.size()));
        });
        button("Adjust", () -> {
            adjustment.session.load();
            row.removeAllViews();
            SeekBar alpha = new SeekBar(this);
            alpha.setMax(255);
            alpha.setProgress(adjustment.session.adjustment.alpha);
            alpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Each move builds a new Adjustment carrying only the bar's alpha and hands it
                    // to the session.
                    app.cache.store.ui.editor.background.web.Adjustment preview =
                            new app.cache.store.ui.editor.background.web.Adjustment();
                    preview.alpha = progress;
                    adjustment.session.setAdjustment(preview);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // Weight 2 makes the bar twice as wide as each weight-1 button beside it.
            row.addView(alpha, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
            button("OK", () -> end(adjustment.session::confirm));
            button("Cancel", () -> end(adjustment.session::close));
        });
        button("Background", () -> {
            backgrounds.panel.onStateChanged(0);
            backgrounds.panel.onStart();
            row.removeAllViews();
            button("OK", () -> end(backgrounds.panel::onEnd));
            button("Cancel", () -> end(backgrounds.panel::close));
            button("Material", () -> {
                if (backgrounds.panel.stickerItem != null) {
                    backgrounds.panel.listener.onAction(backgrounds.panel.stickerItem, 1, 16);
                }
            });
        });
        button("Crop", () -> {
            crop.presenter.setMode(4);
            // Each press of Crop adds another crop sticker cut from the centre of the photo.
            crop.presenter.addSticker(new StickerItem("crop", centre(photo)));
            row.removeAllViews();
            button("Show", () -> crop.presenter.showSticker(
                    crop.stickers.isEmpty() ? null : crop.stickers.get(crop.stickers.size() - 1), null));
            // The value passed rises in steps of 0.25 and drops to 0 once crop.zoom reaches 1;
            // 0.75 gives 1, and 1 gives 0.
            button("Zoom", () -> crop.presenter.onZoomChanged(0, crop.zoom >= 1 ? 0 : crop.zoom + 0.25f, 4));
            button("Close", () -> end(crop.presenter::close));
        });
    }

    /** Runs the step that ends the open panel and brings the first row back. */
    private void end(Runnable step) {
        // The step runs before the row is rebuilt, so the panel closes while its buttons are still
        // showing.
        step.run();
        firstRow();
    }

    private void button(String word, Runnable action) {
        Button button = new Button(this);
        button.setText(word);
        button.setOnClickListener(v -> action.run());
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /** The middle half of the photo, or null without one. */
    private static Bitmap centre(Bitmap photo) {
        if (photo == null) {
            return null;
        }
        // Cuts out the middle area: an 800x600 photo gives a 400x300 bitmap starting at (200,150).
        // Math.max keeps each side at least 1 for a photo 1 pixel wide or high.
        return Bitmap.createBitmap(photo, photo.getWidth() / 4, photo.getHeight() / 4,
                Math.max(1, photo.getWidth() / 2), Math.max(1, photo.getHeight() / 2));
    }
}
