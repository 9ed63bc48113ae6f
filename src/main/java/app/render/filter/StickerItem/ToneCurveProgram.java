/*
 * Runs a GL filter that remaps each color channel through a tone-curve lookup texture built from
 * bitmap. The texture is made lazily by loadTexture or at once by setBitmap, and is kept in
 * cachedTexture. It and its sampler location are exposed through the FilterProgram overrides
 * getExtraTexture and getExtraTextureLocation.
 */
package app.render.filter.StickerItem;

import android.graphics.Bitmap;

import java.util.HashMap;

import app.render.filter.geometry.BitmapTexture;
import app.render.filter.geometry.FilterProgram;

public final class ToneCurveProgram extends FilterProgram {
    /**
     * Assigning this field directly, unlike setBitmap, leaves any cachedTexture in place, so
     * loadTexture keeps returning the texture of the earlier bitmap.
     */
    public Bitmap bitmap;
    public int toneCurveLocation = -1;
    public BitmapTexture cachedTexture;

    public ToneCurveProgram() {
        // The fragment shader samples toneCurveTexture along its row at y 0, using each channel's
        // value as x. A red of 0.5 takes the red of the curve texel at x 0.5, and green and blue
        // work the same way, while alpha passes through unchanged.
        super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ",
                "\n         varying highp vec2 textureCoordinate;\n         uniform sampler2D inputImageTexture;\n         uniform sampler2D toneCurveTexture;\n\n         void main()\n         {\n             lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n             lowp float redCurveValue = texture2D(toneCurveTexture, vec2(textureColor.r, 0.0)).r;\n             lowp float greenCurveValue = texture2D(toneCurveTexture, vec2(textureColor.g, 0.0)).g;\n             lowp float blueCurveValue = texture2D(toneCurveTexture, vec2(textureColor.b, 0.0)).b;\n\n             gl_FragColor = vec4(redCurveValue, greenCurveValue, blueCurveValue, textureColor.a);\n         }\n         ",
                new HashMap<String, Object>());

        // Holds a uniform location; -1 means it was not found, which getExtraTextureLocation reports as null.
        toneCurveLocation = getProgram().getUniformLocation("toneCurveTexture");

    }

    @Override
    public BitmapTexture getExtraTexture() {
        // The texture may be built on this first call, and the result stays null until a bitmap
        // exists.
        return loadTexture();
    }

    /**
     * Builds the texture from bitmap once and caches it. Returns null, caching nothing, while no
     * bitmap is set.
     */
    public final BitmapTexture loadTexture() {
        if (cachedTexture == null) {
            if (bitmap == null) {
                return null;
            }
            cachedTexture = new BitmapTexture(bitmap);
        }

        return cachedTexture;
    }

    @Override
    public Integer getExtraTextureLocation() {
        return toneCurveLocation != -1 ? toneCurveLocation : null;
    }


    /**
     * A null value is ignored. A new bitmap releases the cached texture before building its
     * replacement.
     */
    public final void setBitmap(Bitmap value) {
        if (value != null) {
            bitmap = value;
            if (cachedTexture != null) {
                cachedTexture.release();
            }
            // Building here means later loadTexture calls return this texture without checking
            // bitmap again.
            cachedTexture = new BitmapTexture(bitmap);
        }
    }

}
