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
        BlendFilter[] blends = {new AbTestConfig(), new AbstractHandler(), new ActionListFragment(), new BaseWebView(),
                new BundleDispatcher(), new CameraApi(), new Continuation(), new DelegatingRenderer(), new EventSource(),
                new FilterOptions(), new Flow(), new Function2(), new LayerElement(), new LayoutRes(), new ListBinding(),
                new ShareHelper(), new StickerItem(), new StringDecoder(), new StringRes2(), new VividLightBlend(), new VoidResult()};
        Set<String> names = new HashSet<>();
        for (BlendFilter blend : blends) {
            ShaderLinkTest.assertLinks(blend.getName(), blend.getVertexShader(), blend.getFragmentShader());
            names.add(blend.getName());
        }
        assertEquals(21, names.size());
    }
}
