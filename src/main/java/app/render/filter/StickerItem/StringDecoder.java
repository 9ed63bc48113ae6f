package app.render.filter.StickerItem;

import android.graphics.Bitmap;

import java.util.HashMap;

import app.render.filter.geometry.FeatureFlags;
import app.render.filter.geometry.LayoutRes;

/**
 * Tone-curve filter: each channel looks itself up in row 0 of toneCurveTexture, so red 0.25 reads
 * the curve's red at x 0.25. Alpha passes through.
 */
public final class StringDecoder extends LayoutRes {
    public Bitmap bitmap;
    public int textureId = -1;
    public FeatureFlags cachedFilter;

    public StringDecoder() {
        super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ",
                "\n         varying highp vec2 textureCoordinate;\n         uniform sampler2D inputImageTexture;\n         uniform sampler2D toneCurveTexture;\n\n         void main()\n         {\n             lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n             lowp float redCurveValue = texture2D(toneCurveTexture, vec2(textureColor.r, 0.0)).r;\n             lowp float greenCurveValue = texture2D(toneCurveTexture, vec2(textureColor.g, 0.0)).g;\n             lowp float blueCurveValue = texture2D(toneCurveTexture, vec2(textureColor.b, 0.0)).b;\n\n             gl_FragColor = vec4(redCurveValue, greenCurveValue, blueCurveValue, textureColor.a);\n         }\n         ",
                new HashMap<String, Object>());

        // Holds a uniform location; -1 means it was not found, which getTextureId reports as null.
        textureId = getProgram().getUniformLocation("toneCurveTexture");

    }

    @Override
    public FeatureFlags getFilter() {
        return loadFilter();
    }

    /**
     * Builds the filter from bitmap once and caches it. Returns null, caching nothing, while no
     * bitmap is set.
     */
    public final FeatureFlags loadFilter() {
        if (cachedFilter == null) {
            if (bitmap == null) {
                return null;
            }
            cachedFilter = new FeatureFlags(bitmap);
        }

        FeatureFlags result = cachedFilter;
        return result;
    }

    @Override
    public Integer getTextureId() {
        return textureId != -1 ? textureId : null;
    }


    /**
     * A null value is ignored. A new bitmap releases the cached filter before building its
     * replacement.
     */
    public final void setBitmap(Bitmap value) {
        if (value != null) {
            bitmap = value;
            if (cachedFilter != null) {
                cachedFilter.release();
            }
            Bitmap bitmap = this.bitmap;
            cachedFilter = new FeatureFlags(bitmap);
        }
    }

}
