package app.cache.store.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.cache.store.editor.panel.session.EditorHost;
import app.cache.store.feature.sticker.editor.StickerEditor;
import app.cache.store.feature.sticker.editor.view.DelayedRenderer;
import app.cache.store.ui.editor.background.BackgroundEditor;
import app.cache.store.ui.list.binding.ListBinding;
import app.cache.store.view.codec.editor.CropEditor;
import app.cache.store.view.widget.sticker.layer.item.StickerItem;
import app.sticker.edit.Function2;

/**
 * The photo editor screen: the photo in the sticker edit view, the editors of its effects
 * stickers, sticker list, background adjustment, backgrounds and materials, and crop stickers, and
 * a row of buttons that shows each panel. Opened with the photo's file path.
 */
public class PhotoEditorActivity extends Activity {
    public static final String EXTRA_PATH = "path";

    public Function2 editView;
    public EditorHost effects;
    public StickerEditor stickers;
    public BackgroundEditor adjustment;
    public app.cache.store.ui.editor.text.StickerEditor backgrounds;
    public CropEditor crop;
    private int nextSticker;

    public static void open(Context context, String path) {
        context.startActivity(new Intent(context, PhotoEditorActivity.class).putExtra(EXTRA_PATH, path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap photo = BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_PATH));
        editView = new Function2(this);
        editView.setBackgroundLayer(new ListBinding(photo));
        DelayedRenderer label = new DelayedRenderer(this);
        effects = new EditorHost(editView);
        stickers = new StickerEditor(editView, label);
        adjustment = new BackgroundEditor(editView, getCacheDir());
        backgrounds = new app.cache.store.ui.editor.text.StickerEditor(editView);
        crop = new CropEditor(editView);

        FrameLayout stage = new FrameLayout(this);
        stage.addView(new app.ui.editor.sticker.item.layer.StickerItem(editView));
        stage.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(this);
        button(buttons, "Effects", () -> effects.session.onShow());
        button(buttons, "Stickers", () -> {
            stickers.panel.onShow();
            stickers.panel.select(stickers.stickers.get(nextSticker++ % stickers.stickers.size()));
        });
        button(buttons, "Adjust", () -> adjustment.session.load());
        button(buttons, "Background", () -> {
            backgrounds.panel.onStateChanged(0);
            backgrounds.panel.onStart();
        });
        button(buttons, "Crop", () -> {
            crop.presenter.setMode(4);
            crop.presenter.addSticker(new StickerItem("crop", centre(photo)));
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(stage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private void button(LinearLayout row, String word, Runnable action) {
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
        return Bitmap.createBitmap(photo, photo.getWidth() / 4, photo.getHeight() / 4,
                Math.max(1, photo.getWidth() / 2), Math.max(1, photo.getHeight() / 2));
    }
}
