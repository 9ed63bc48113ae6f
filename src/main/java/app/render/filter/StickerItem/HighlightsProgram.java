/*
 * Supplies the shaders and starting uniform for the highlights pass: the vertex shader is the same
 * text as FilterProgram.VERTEX_SHADER, and the fragment shader shifts every colour channel by one
 * uniform. HighlightsFilter builds it and then writes its own value over the starting one.
 */
package app.render.filter.StickerItem;

import app.render.filter.geometry.FilterProgram;

import kotlin.collections.MapsKt;

public final class HighlightsProgram extends FilterProgram {

    /**
     * Compiling and linking happen inside super through GlProgram, so this needs a current GL
     * context and throws IllegalStateException if the shaders fail.
     */
    public HighlightsProgram() {
        // The fragment shader adds "hightlights" to each RGB channel and keeps alpha, so 0.1 turns
        // red 0.5 into 0.6 and negative values darken. The map starts it at 1f.
        super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ",
                "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float hightlights;\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            gl_FragColor = vec4((textureColor.rgb + vec3(hightlights)), textureColor.w);\n        }\n        ",
                MapsKt.mapOf(kotlin.TuplesKt.to("hightlights", 1f)));
    }
}
