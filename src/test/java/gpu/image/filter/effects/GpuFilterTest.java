/*
 * Runs GPU filter passes under Robolectric, with RecordingGLES20 shadowing GLES20, and checks the
 * uniform values each pass sends, read by uniform name from the shadow's static map. Each test
 * sets the image size and the pass settings, calls onInit, draws, and then reads back the
 * uniforms.
 */
package gpu.image.filter.effects;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.render.effect.shader.RecordingGLES20;
import app.render.filter.StickerItem.HighlightsFilter;
import app.render.filter.StickerItem.ContrastFilter;
import app.render.filter.filter.VignetteFilter;
import app.render.filter.geometry.Renderer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingGLES20.class)
public class GpuFilterTest {
    /**
     * This is the shadow's own static map, so clearing it before each test stops an earlier test's
     * values from passing an assertion.
     */
    private final Map<String, Float> sent = RecordingGLES20.uniforms;

    @Before
    public void forget() {
        sent.clear();
    }

    @Test
    public void horizontalBlurStepsAlongTheWidthOnly() {
        GaussianBlurPass blur = new GaussianBlurPass();
        blur.imageWidth = 400;
        blur.imageHeight = 200;
        blur.setBlurSize(2f);
        blur.setHorizontal(true);
        blur.onInit();
        blur.drawTexture(1);
        assertEquals(2f, sent.get("uBlurSize"), 0f);
        // With setHorizontal(true), the width step is one texel, 1/400 = 0.0025, and the height
        // step is 0.
        assertEquals(1f / 400, sent.get("uWidthStep"), 1e-7f);
        assertEquals(0f, sent.get("uHeightStep"), 0f);
        blur.setHorizontal(false);
        // After the direction is switched, onDraw alone sends new steps: the width step becomes 0
        // and the height step 1/200 = 0.005.
        blur.onDraw();
        assertEquals(0f, sent.get("uWidthStep"), 0f);
        assertEquals(1f / 200, sent.get("uHeightStep"), 1e-7f);
    }

    @Test
    public void pixelationSendsTheImageCornersWithYUp() {
        PixelationPass pixelation = new PixelationPass();
        pixelation.imageWidth = 400;
        pixelation.imageHeight = 200;
        pixelation.setPixelSize(-3f);
        pixelation.onInit();
        pixelation.onDraw();
        // The pixel size set earlier was -3, and it reaches the shader as 0.
        assertEquals(0f, sent.get("uPixelation"), 0f);
        assertEquals(400f, sent.get("uWidth"), 0f);
        // Corners are given in pixels with y growing upward: the top is at the height, 200, and
        // the bottom at 0, and the center is (400/2, 200/2) = (200, 100).
        assertEquals(200f, sent.get("uLeftTopY"), 0f);
        assertEquals(0f, sent.get("uLeftBottomY"), 0f);
        assertEquals(400f, sent.get("uRightBottomX"), 0f);
        assertEquals(200f, sent.get("uCenterX"), 0f);
        assertEquals(100f, sent.get("uCenterY"), 0f);
    }

    @Test
    public void filterPassesSendTheirValuesOverTheDefaults() {
        // Each filter runs on texture 1 with a fresh Renderer, and the uniform must carry the
        // value given to its constructor.
        new HighlightsFilter(0.05f).filter(1, new Renderer(), true);
        assertEquals(0.05f, sent.get("hightlights"), 0f);
        new ContrastFilter(1.1f).filter(1, new Renderer(), true);
        assertEquals(1.1f, sent.get("filter_contrast"), 0f);
        new VignetteFilter(0.6f, 0.8f).filter(1, new Renderer(), true);
        assertEquals(0.6f, sent.get("innerRadius"), 0f);
        assertEquals(0.8f, sent.get("alpha"), 0f);
    }
}
