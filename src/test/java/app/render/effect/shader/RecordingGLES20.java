/*
 * Robolectric shadow for GLES20 that stands in for a real GL context. It records each shader
 * source it is given, in order, and answers every shader or program status query with 1. Uniform
 * names get locations in the order they are first asked for, so values set with glUniform1f or
 * glUniform1i can be read back by name. The state is static, and nothing here clears it, so it
 * builds up over every call made in the same run.
 */
package app.render.effect.shader;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// GL for the tests: keeps the shader texts handed to it and the uniform values set, by name.
@Implements(GLES20.class)
public class RecordingGLES20 {
    /**
     * Sources are appended in call order, so a program that sends its vertex shader and then its
     * fragment shader leaves them as the last two entries.
     */
    public static final List<String> sources = new ArrayList<>();
    /**
     * A name's position in this list is the location handed out for it.
     */
    public static final List<String> uniformNames = new ArrayList<>();
    /**
     * Values are keyed by uniform name, and int values are stored widened to float.
     */
    public static final Map<String, Float> uniforms = new HashMap<>();

    @Implementation
    protected static void glShaderSource(int shader, String source) {
        sources.add(source);
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int name, int[] params, int offset) {
        // Writes 1, the value of GL_TRUE, for every query, so compile status checks pass without a
        // real GL.
        params[offset] = 1;
    }

    @Implementation
    protected static void glGetProgramiv(int program, int name, int[] params, int offset) {
        params[offset] = 1;
    }

    @Implementation
    protected static int glGetUniformLocation(int program, String name) {
        // Example: the first new name gets location 0 and the next gets 1, and asking for the
        // first name again returns 0.
        if (!uniformNames.contains(name)) {
            uniformNames.add(name);
        }
        return uniformNames.indexOf(name);
    }

    @Implementation
    protected static void glUniform1f(int location, float value) {
        // The location indexes uniformNames, so it must be one handed out by glGetUniformLocation
        // above, or the lookup throws.
        uniforms.put(uniformNames.get(location), value);
    }

    @Implementation
    protected static void glUniform1i(int location, int value) {
        uniforms.put(uniformNames.get(location), (float) value);
    }
}
