package gpu.image.filter.effects;

import android.opengl.GLES20;

// Uniform setters of a filter whose program is in use.
public final class ShaderUniforms {
    private ShaderUniforms() {
    }

    public static void setUniform(GpuFilter filter, int location, float value) {
        GLES20.glUniform1f(location, value);
    }

    public static void setUniformValue(GpuFilter filter, int location, int value) {
        GLES20.glUniform1i(location, value);
    }
}
