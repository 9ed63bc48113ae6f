/*
 * Robolectric tests that open PhotoEditorActivity on a gray 8x8 PNG and drive its effects,
 * sticker, adjustment, background and crop editors, mostly by clicking buttons found by their
 * visible text. Native graphics mode is used so bitmaps are really encoded, decoded and read pixel
 * by pixel. Tests that download start a local stub HTTP server at the app's API base URL and poll
 * with await while idling the main looper, because their results arrive from background work. Some
 * state is static, such as LayerElement.decoder.gatedIds, so the sticker test clears the gated set
 * after use.
 */
package app.cache.store.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import com.apicture.llmmqbz.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.cache.store.editor.data.StickerData;
import app.cache.store.editor.library.model.layer.item.StickerAsset;
import app.cache.store.editor.sticker.widget.EffectsSticker;
import app.cache.store.feature.data.model.item.StickerItem;
import app.cache.store.feature.sticker.panel.PanelRegistry;
import app.cache.store.ui.editor.background.BackgroundEditCallback;
import app.cache.store.ui.editor.background.BackgroundEditCallbackAction;
import app.cache.store.ui.editor.background.BackgroundEditor;
import app.cache.store.ui.editor.background.BackgroundFade;
import app.cache.store.ui.editor.background.BackgroundFadeAction;
import app.cache.store.ui.list.binding.BackgroundLayer;
import app.cache.store.view.codec.editor.CropEditor;
import app.cache.store.view.codec.editor.CropEditorAction;
import app.cache.store.view.codec.editor.CropEditorActionCallback;
import app.cache.store.view.codec.editor.CropEditorDelay;
import app.cache.store.view.codec.editor.CropEditorDelayCallback;
import app.common.store.store.store.layer.LayerElement;
import app.photo.PhotoResult;
import app.photo.PhotoActions;
import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorActivityTest {
    private PhotoEditorActivity activity;
    private String stickerA;
    private String stickerB;
    private HttpServer server;

    /**
     * Writes an 8x8 bitmap of one colour as a PNG into the app's cache directory and returns its
     * path; the photo and both stickers are made this way so their colours can be checked later.
     */
    private static String png(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Before
    public void setUp() throws Exception {
        stickerA = png("a.png", Color.RED);
        stickerB = png("b.png", Color.BLUE);
        // The photo path goes in as EXTRA_PATH, and setup runs the activity through its creation
        // lifecycle before any test acts on it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putExtra(PhotoEditorActivity.EXTRA_PATH, png("photo.png", Color.GRAY));
        activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        // Only tests that start a stub server set this field; in the others it stays null.
        if (server != null) {
            server.stop(0);
        }
    }

    private Button button(String word) {
        ArrayList<View> found = new ArrayList<>();
        // The first matching view is taken and cast to Button, so a word that matches several
        // views picks whichever one the search reaches first.
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }

    private void press(String word) {
        button(word).performClick();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about 5 s in all, and idles the main looper each round
        // so callbacks posted from background work run; on timeout it returns quietly and leaves
        // the next assertion to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void editingAFinishedPhotoOpensTheEditorOnItsFile() {
        // Opening a finished photo starts the editor again on that photo's file, passing its path
        // in EXTRA_PATH.
        PhotoActions.open(activity, new PhotoResult(stickerA), "", false);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stickerA, next.getStringExtra(PhotoEditorActivity.EXTRA_PATH));
    }

    @Test
    public void aPickedEffectShowsItsBlendAndCancelRestoresTheOriginalWithItsMatrix() throws Exception {
        // The effect downloads are served by a stub server at the app's API base URL.
        server = StubServer.start(activity.getString(R.string.api_base_url), StubServer.DATA);
        press("Effects");
        press("effect1");
        await(() -> activity.effects.getCurrentEffectsSticker() != null);
        press("Done");
        // After Done, the first history entry records op 1 for the applied effect.
        assertEquals(1, activity.effects.history.entries.get(0).op);
        EffectsSticker original = activity.effects.getCurrentEffectsSticker();
        // Moving the first sticker's matrix gives it a distinct transform, which is checked again
        // when the original is restored.
        original.getMatrix().setTranslate(10, 20);

        press("Effects");
        // Reopening the effects panel disables the current sticker while another one is picked.
        assertFalse(original.getSticker().enabled);
        press("effect2");
        // Waits until the newly picked sticker has replaced the original as the current one.
        await(() -> activity.effects.getCurrentEffectsSticker() != original);
        EffectsSticker picked = activity.effects.getCurrentEffectsSticker();
        assertEquals("effect2.png", picked.getSticker().key);
        assertTrue(activity.editView.layers.contains(picked));
        press("Blend");
        // The blend mode is stored as the ordinal of PorterDuff.Mode.MULTIPLY.
        assertEquals(PorterDuff.Mode.MULTIPLY.ordinal(), picked.getSticker().blend.mode);

        // Cancel must bring back effect1 with its translation of 10 and 20 and take the picked
        // sticker off the layers.
        press("Cancel");
        EffectsSticker restored = activity.effects.getCurrentEffectsSticker();
        assertEquals("effect1.png", restored.getSticker().key);
        // The original matrix is copied into a new Matrix for the comparison, and Matrix equality
        // compares the values.
        assertEquals(new Matrix(original.getMatrix()), restored.getMatrix());
        assertFalse(activity.editView.layers.contains(picked));
        assertTrue(activity.editView.layers.contains(restored));
        press("Effects");
    }

    @Test
    public void anEffectWithoutABlendStaysDrawnAfterDoneAndComesBackAfterResetAndCancel() {
        StickerData data = new StickerData();
        data.key = "a";
        // The sticker is prepared and added directly, with no download, and its data has no blend
        // set.
        activity.effects.prepareSticker(new StickerAsset("a", stickerA));
        activity.effects.addSticker(new EffectsSticker(data, BitmapFactory.decodeFile(stickerA)));
        press("Effects");
        press("Done");
        // Done keeps a sticker without a blend enabled, so it stays drawn.
        assertTrue(data.enabled);

        press("Effects");
        // Reset followed by Cancel must restore the sticker as it was: key "a", no blend and still
        // enabled.
        press("Reset");
        press("Cancel");
        EffectsSticker restored = activity.effects.getCurrentEffectsSticker();
        assertEquals("a", restored.getSticker().key);
        assertNull(restored.getSticker().blend);
        assertTrue(restored.getSticker().enabled);
    }

    @Test
    public void theStickerListPutsAStickerOnTheViewHidesItsLabelAndHoldsAGatedOne() {
        press("Stickers");
        StickerItem first = activity.stickers.stickers.get(0);
        // Opening Stickers at once puts the first sticker's layer on the edit view and shows the
        // label.
        assertTrue(activity.editView.layers.contains(activity.stickers.currentLayer));
        assertEquals(View.VISIBLE, activity.stickers.hider.label.getVisibility());
        // Advancing the main looper by 200 ms runs the delayed hiding of the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, activity.stickers.hider.label.getVisibility());

        StickerItem gated = activity.stickers.stickers.get(1);
        // Marking the second sticker's id as gated makes its selection wait: the first sticker
        // stays current and the gated one is held as pending.
        LayerElement.decoder.gatedIds.add(gated.getId());
        activity.stickers.panel.select(gated);
        assertSame(first, activity.stickers.current);
        assertSame(gated, activity.stickers.pending.value);
        // Running the listener releases the pending sticker and makes it current.
        activity.stickers.listener.run();
        assertSame(gated, activity.stickers.current);
        // Clearing the shared gated set keeps this change out of later tests.
        LayerElement.decoder.gatedIds.clear();

        // dismiss takes the sticker layer off the edit view, and close removes the panel from the
        // static registry.
        activity.stickers.panel.dismiss();
        assertFalse(activity.editView.layers.contains(activity.stickers.currentLayer));
        activity.stickers.panel.close();
        assertFalse(PanelRegistry.panels.contains(activity.stickers.panel));
    }

    @Test
    public void theAdjustmentsOkKeepsTheNewValueAndCancelTheOld() {
        press("Adjust");
        // The alpha seek bar is the first child of the OK button's parent.
        SeekBar alpha = (SeekBar) ((ViewGroup) button("OK").getParent()).getChildAt(0);
        // Moving the seek bar changes the background layer's alpha at once, before OK is pressed.
        alpha.setProgress(128);
        assertEquals(128, activity.editView.getBackgroundLayer().getAlpha());
        press("OK");
        assertEquals(128, activity.editView.getBackgroundLayer().getAlpha());

        press("Adjust");
        ((SeekBar) ((ViewGroup) button("OK").getParent()).getChildAt(0)).setProgress(50);
        assertEquals(50, activity.editView.getBackgroundLayer().getAlpha());
        // Cancel goes back to 128, the value confirmed by the earlier OK, not to the alpha the
        // photo opened with.
        press("Cancel");
        assertEquals(128, activity.editView.getBackgroundLayer().getAlpha());
    }

    @Test
    public void aSavedBackgroundIsShownAndItsLayerShownAgainLater() {
        BackgroundEditor editor = activity.adjustment;
        Bitmap blue = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        BackgroundEditor.Item item = new BackgroundEditor.Item("blue", blue);
        BackgroundLayer layer = BackgroundEditor.getTarget(editor);
        // The fade action puts the item's bitmap on the background layer, writes it to the cache
        // as the item name plus ".png", and marks the item as loading.
        new BackgroundFadeAction(new BackgroundFade(editor, item, layer)).run();
        assertSame(blue, activity.editView.getBackgroundLayer().getBitmap());
        assertTrue(new File(activity.getCacheDir(), "blue.png").isFile());
        assertTrue(item.loading);

        layer.setAlpha(10);
        // With alpha lowered to 10, the edit callback action shows the layer again, reaching full
        // alpha 255 once the main looper has advanced 200 ms.
        new BackgroundEditCallbackAction(new BackgroundEditCallback(editor, item, layer)).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(255, layer.getAlpha());
    }

    @Test
    public void theSixteenthMaterialAndCropStickerToast() throws Exception {
        server = StubServer.start(activity.getString(R.string.api_base_url), StubServer.DATA);
        press("Background");
        // Waits until the background panel has received its sticker item from the server.
        await(() -> activity.backgrounds.panel.stickerItem != null);
        // Sixteen presses is one more than the limit of 15, so the last press is refused and a
        // toast names the maximum.
        for (int i = 0; i < 16; i++) {
            press("Material");
        }
        assertEquals(15, activity.backgrounds.getCount());
        assertEquals(activity.getString(R.string.max_item_count, 15), ShadowToast.getTextOfLatestToast());

        // The crop editor keeps the same limit: sixteen added stickers leave fifteen, and a toast
        // reports the count.
        for (int i = 0; i < 16; i++) {
            activity.crop.presenter.addSticker(new app.cache.store.view.widget.sticker.layer.item.StickerItem("s" + i, null));
        }
        assertEquals(15, activity.crop.getStickerCount());
        assertEquals(activity.getString(R.string.a2t, 15), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedBackgroundReplacesTheBackgroundAndUndoBringsItBack() throws Exception {
        Bitmap photo = activity.backgrounds.getBackgroundBitmap();
        // The panel is put into state 0, then an item action for the blue sticker file replaces
        // the background.
        activity.backgrounds.panel.onStateChanged(0);
        activity.backgrounds.panel.onItemAction(
                new app.cache.store.ui.data.entity.element.sticker.PickerItem(stickerB, ""), 0, 0);
        await(() -> activity.backgrounds.getBackgroundBitmap() != photo);
        // Pixel (1, 1) of the new background must be the blue of stickerB, which shows the file
        // was decoded and applied.
        assertEquals(Color.BLUE, activity.editView.getBackgroundLayer().getBitmap().getPixel(1, 1));

        // undo returns true and puts back the very same photo bitmap instance.
        assertTrue(activity.backgrounds.undo());
        assertSame(photo, activity.editView.getBackgroundLayer().getBitmap());
    }

    @Test
    public void aFailedDownloadToasts() throws Exception {
        // No stub server is started here, so the download fails; the test then checks for the
        // failure toast and that the panel stays enabled.
        press("Background");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.backgrounds.panelEnabled);
    }

    @Test
    public void cropsShowFiresTheReadyStepAndItsCallbacksAttachTheStickerAndReloadTheViewLater() throws Exception {
        press("Crop");
        press("Zoom");
        // Zoom must set the crop zoom to exactly 0.25, as the delta of 0 requires equality.
        assertEquals(0.25f, activity.crop.zoom, 0);
        press("Show");
        // Show adds a sticker that becomes selected only after the main looper runs the posted
        // ready step.
        app.cache.store.view.widget.sticker.layer.item.StickerItem shown = activity.crop.stickers.get(0);
        assertFalse(shown.selected);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.selected);

        CropEditor crop = activity.crop;
        app.cache.store.view.widget.sticker.layer.item.StickerItem sticker =
                new app.cache.store.view.widget.sticker.layer.item.StickerItem("s", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        CropEditorAction action = new CropEditorAction(crop, sticker);
        // Once the looper idles, a listener wrapping the action attaches the sticker to the edit
        // view, selects it and records it in action.attached.
        CropEditor.setStickerListener(crop, new CropEditorActionCallback(action));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.editView.layers.contains(sticker));
        assertSame(sticker, action.attached);
        assertTrue(sticker.selected);

        app.cache.store.view.codec.editor.util.BaseWebView page = new app.cache.store.view.codec.editor.util.BaseWebView(activity);
        // With the delay callback, the immediate idle does not reload the page; it reloads once
        // after the looper advances 200 ms.
        CropEditor.setStickerListener(crop, new CropEditorDelayCallback(new CropEditorDelay(crop, sticker, page, 0)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(page).getReloadInvocations());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }
}
