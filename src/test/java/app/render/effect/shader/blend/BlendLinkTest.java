/*
 * Runs every blend filter's shader pair through ShaderLinkTest.assertLinks, reading the sources
 * from getters without GL calls, and checks that the 21 filters report 21 different names.
 */
package app.render.effect.shader.blend;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import app.render.effect.shader.BlendFilter;
import app.render.effect.shader.ShaderLinkTest;

public class BlendLinkTest {
    @Test
    public void everyBlendLinksWithTheBlendVertexShader() throws Exception {
        // This array lists all 21 blend filters.
        BlendFilter[] blends = {new LightenBlend(), new LinearBurnBlend(), new HardMixBlend(), new DarkenBlend(),
                new DivideBlend(), new HardLightBlend(), new ExclusionBlend(), new LighterColorBlend(), new LinearDodgeBlend(),
                new LinearLightBlend(), new NormalBlend(), new MultiplyBlend(), new ColorDodgeBlend(), new ScreenBlend(), new DifferenceBlend(),
                new OverlayBlend(), new ColorBurnBlend(), new DarkerColorBlend(), new SoftLightBlend(), new VividLightBlend(), new PinLightBlend()};
        Set<String> names = new HashSet<>();
        for (BlendFilter blend : blends) {
            ShaderLinkTest.assertLinks(blend.getName(), blend.getVertexShader(), blend.getFragmentShader());
            names.add(blend.getName());
        }
        // If two filters shared a name, the set would hold fewer than 21 entries and this
        // assertion would fail.
        assertEquals(21, names.size());
    }
}
