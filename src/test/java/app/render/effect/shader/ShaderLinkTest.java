/*
 * Checks that the app's vertex and fragment shader pairs fit together. Both shaders must have the
 * same version line, and every input the fragment shader reads must be written by the vertex
 * shader. The pair is then linked with the external glslangValidator tool. Pairs come from program
 * getters or ShaderSources constants. For classes that pass their sources straight to GL while
 * being built or in onInit, they come from the last two texts RecordingGLES20 recorded.
 * assertLinks is public so other tests can reuse it.
 */
package app.render.effect.shader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.media.render.gles.core.filter.ShaderSources;
import app.render.filter.StickerItem.ContrastProgram;
import app.render.filter.StickerItem.HighlightsProgram;
import app.render.filter.StickerItem.ToneCurveProgram;
import app.render.filter.filter.VignetteProgram;
import gpu.image.filter.effects.GaussianBlurPass;
import gpu.image.filter.effects.PixelationPass;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingGLES20.class)
public class ShaderLinkTest {
    /**
     * Matches a declaration starting with "varying" or "in", then an optional precision word
     * ending in p, a type, and the captured name. Example: "varying highp vec2 textureCoordinate;"
     * captures textureCoordinate.
     */
    private static final Pattern INPUT = Pattern.compile("(?:varying|\\bin)\\s+(?:\\w+p\\s+)?\\w+\\s+(\\w+)\\s*;");
    /**
     * Same shape with "out" in place of "in". "varying" appears in both patterns because GLSL ES
     * 1.00 uses that one keyword on both sides.
     */
    private static final Pattern OUTPUT = Pattern.compile("(?:varying|\\bout)\\s+(?:\\w+p\\s+)?\\w+\\s+(\\w+)\\s*;");

    // glslangValidator compiles and links the pair; it doesn't check that the versions agree and
    // that the vertex shader writes every varying the fragment shader reads, so that is done here.
    public static void assertLinks(String name, String vertex, String fragment) throws Exception {
        assertEquals(name, version(vertex), version(fragment));
        List<String> written = names(OUTPUT, vertex);
        // The failure message names the first input the vertex shader doesn't declare.
        for (String read : names(INPUT, fragment)) {
            assertTrue(name + " reads " + read + " that the vertex shader lacks", written.contains(read));
        }
        // The files get .vert and .frag extensions because glslangValidator picks each shader
        // stage from the file extension; "-l" links the pair.
        File dir = Files.createTempDirectory("glsl").toFile();
        File vert = new File(dir, "a.vert");
        File frag = new File(dir, "a.frag");
        Files.write(vert.toPath(), vertex.getBytes(StandardCharsets.UTF_8));
        Files.write(frag.toPath(), fragment.getBytes(StandardCharsets.UTF_8));
        Process process = new ProcessBuilder("glslangValidator", "-l", vert.getPath(), frag.getPath()).redirectErrorStream(true).start();
        // stderr is merged into stdout, and all of it is read before waitFor, so the log goes into
        // the failure message.
        String log = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // An exit code of 0 means both shaders compiled and linked.
        assertEquals(name + ": " + log, 0, process.waitFor());
    }

    private static String version(String shader) {
        // Example: a shader that opens with "#version 300 es" yields that whole first line, and
        // one with no directive yields "100", so pairing an ES 3.00 shader with an ES 1.00 one
        // fails.
        return shader.startsWith("#version") ? shader.substring(0, shader.indexOf('\n')) : "100";
    }

    private static List<String> names(Pattern pattern, String shader) {
        List<String> names = new ArrayList<>();
        // Line comments are stripped first, so a commented-out declaration isn't counted.
        Matcher matcher = pattern.matcher(shader.replaceAll("//[^\n]*", ""));
        while (matcher.find()) {
            names.add(matcher.group(1));
        }
        return names;
    }

    private static void assertHandedLink(String name) throws Exception {
        // Takes the last two recorded sources as vertex then fragment, so it must run right after
        // the program under test has handed its shaders over, before anything else does.
        List<String> sources = RecordingGLES20.sources;
        assertLinks(name, sources.get(sources.size() - 2), sources.get(sources.size() - 1));
    }

    @Test
    public void everyOtherProgramLinks() throws Exception {
        // These three programs expose their shader texts through getters, so they are checked
        // directly.
        for (ShaderProgram program : new ShaderProgram[]{new NoInputFilter(), new SolidColorFilter(), new ShapeBlend()}) {
            assertLinks(program.getName(), program.getVertexShader(), program.getFragmentShader());
        }
        // Both passes send their sources to GL in onInit, while the programs below do so in their
        // constructors.
        new GaussianBlurPass().onInit();
        assertHandedLink("GaussianBlur");
        new PixelationPass().onInit();
        assertHandedLink("Pixelation");
        new HighlightsProgram();
        assertHandedLink("highlights");
        new ContrastProgram();
        assertHandedLink("contrast");
        new ToneCurveProgram();
        assertHandedLink("tone curve");
        new VignetteProgram();
        assertHandedLink("vignette");
        assertLinks("blur", ShaderSources.VERTEX_SHADER, ShaderSources.BLUR_FRAGMENT_SHADER);
        assertLinks("rounded", ShaderSources.VERTEX_SHADER, ShaderSources.ROUNDED_FRAGMENT_SHADER);
        // The LUT pair is the ES3 one, so the version check compares its directive lines.
        assertLinks("lut", ShaderSources.ES3_VERTEX_SHADER, ShaderSources.ES3_FRAGMENT_SHADER);
    }
}
