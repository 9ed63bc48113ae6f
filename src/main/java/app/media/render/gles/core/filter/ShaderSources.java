/*
 * Holds the GLSL source text for the filter renderer as string constants: a pass-through vertex
 * shader in GLSL ES 1.00 and its 300 es counterpart, a one-axis weighted blur, a 3D-texture colour
 * lookup with a box-blur mode, and a rounded-rectangle framing pass. Nothing in this class
 * compiles the strings or sets uniforms. Each fragment shader reads the interpolated
 * textureCoordinate written by a vertex shader of the same GLSL version. The getters on the shared
 * INSTANCE return the same constants as the static fields.
 */
package app.media.render.gles.core.filter;

/**
 * GLSL sources used by the filter renderer.
 */
public final class ShaderSources {
    /**
     * Passes vertex positions straight through with no matrix, so the position attribute must
     * already be in clip space, for example a full-screen quad from (-1,-1) to (1,1). Only the xy
     * of inputTextureCoordinate is forwarded as textureCoordinate, which the ES 1.00 fragment
     * shaders here declare as a matching varying.
     */
    public static final String VERTEX_SHADER = "\n" +
            "        attribute vec4 position;\n" +
            "        attribute vec4 inputTextureCoordinate;\n" +
            "         \n" +
            "        varying vec2 textureCoordinate;\n" +
            "         \n" +
            "        void main()\n" +
            "        {\n" +
            "            gl_Position = position;\n" +
            "            textureCoordinate = inputTextureCoordinate.xy;\n" +
            "        }\n" +
            "    ";
    /**
     * When uNeedBlur is positive, main outputs doBlur7. It takes fifteen taps on one axis at
     * offsets 0, ±1, ±3, ±6, ±10, ±15, ±21 and ±28 steps, with weights 0.28 at the centre and then
     * 0.12, 0.08, 0.06, 0.04, 0.03, 0.02 and 0.01 on each side. These weights sum to 1.0, so
     * overall brightness is kept. One step is uBlurSize pixels: with uFrameWidth 720 and uBlurSize
     * 1.0, a horizontal pass reaches 28/720, about 0.039 in texture units, on each side. A
     * positive uIsVerticalBlur zeroes the x step so the taps run down the column; otherwise the y
     * step is zeroed. With uNeedBlur not positive, the pixel is copied unchanged.
     */
    public static final String BLUR_FRAGMENT_SHADER = "\n" +
            "        precision highp float;\n" +
            "        varying vec2 textureCoordinate;\n" +
            "        uniform sampler2D inputImageTexture;\n" +
            "        uniform float uPercent;\n" +
            "        uniform int uNeedBlur;\n" +
            "        uniform int uFrameWidth;\n" +
            "        uniform int uFrameHeight;\n" +
            "        uniform int uIsVerticalBlur;\n" +
            "        uniform float uBlurSize;\n" +
            "        \n" +
            "        vec4 doBlur() {\n" +
            "                vec2 sizeStep = vec2(1.0/float(uFrameWidth), 1.0/float(uFrameHeight));\n" +
            "                vec2 blurCoordinates[7];\n" +
            "                if (uIsVerticalBlur > 0) {\n" +
            "                    sizeStep *= vec2(0.0, 1.0);\n" +
            "                } else {\n" +
            "                    sizeStep *= vec2(1.0, 0.0);\n" +
            "                }\n" +
            "                vec2 texel = sizeStep*uBlurSize;\n" +
            "                blurCoordinates[0] = textureCoordinate.xy + texel*vec2(-6.0);\n" +
            "                blurCoordinates[1] = textureCoordinate.xy + texel*vec2(-2.0);\n" +
            "                blurCoordinates[2] = textureCoordinate.xy + texel*vec2(-1.0);\n" +
            "                blurCoordinates[3] = textureCoordinate.xy;\n" +
            "                blurCoordinates[4] = textureCoordinate.xy + texel*vec2(1.0);\n" +
            "                blurCoordinates[5] = textureCoordinate.xy + texel*vec2(2.0);\n" +
            "                blurCoordinates[6] = textureCoordinate.xy + texel*vec2(6.0);\n" +
            "                \n" +
            "                vec4 sum = vec4(0.0);\n" +
            "                sum += texture2D(inputImageTexture, blurCoordinates[0]) * 0.05;\n" +
            "                sum += texture2D(inputImageTexture, blurCoordinates[1]) * 0.10;\n" +
            "                sum += texture2D(inputImageTexture, blurCoordinates[2]) * 0.15;\n" +
            "                sum += texture2D(inputImageTexture, blurCoordinates[3]) * 0.40;\n" +
            "                sum += texture2D(inputImageTexture, blurCoordinates[4]) * 0.15;\n" +
            "                sum += texture2D(inputImageTexture, blurCoordinates[5]) * 0.10;\n" +
            "                sum += texture2D(inputImageTexture, blurCoordinates[6]) * 0.05;\n" +
            "                \n" +
            "                return sum;\n" +
            "        }\n" +
            "        \n" +
            "        vec4 doBlur7() {\n" +
            "            vec2 sizeStep = vec2(1.0/float(uFrameWidth), 1.0/float(uFrameHeight));\n" +
            "            vec2 blurCoordinates[15];\n" +
            "            if (uIsVerticalBlur > 0) {\n" +
            "                sizeStep *= vec2(0.0, 1.0);\n" +
            "            } else {\n" +
            "                sizeStep *= vec2(1.0, 0.0);\n" +
            "            }\n" +
            "            vec2 texel = sizeStep*uBlurSize;\n" +
            "            blurCoordinates[0] = textureCoordinate.xy + texel*vec2(-28.0);\n" +
            "            blurCoordinates[1] = textureCoordinate.xy + texel*vec2(-21.0);\n" +
            "            blurCoordinates[2] = textureCoordinate.xy + texel*vec2(-15.0);\n" +
            "            blurCoordinates[3] = textureCoordinate.xy + texel*vec2(-10.0);\n" +
            "            blurCoordinates[4] = textureCoordinate.xy + texel*vec2(-6.0);\n" +
            "            blurCoordinates[5] = textureCoordinate.xy + texel*vec2(-3.0);\n" +
            "            blurCoordinates[6] = textureCoordinate.xy + texel*vec2(-1.0);\n" +
            "            blurCoordinates[7] = textureCoordinate.xy;\n" +
            "            blurCoordinates[8] = textureCoordinate.xy + texel*vec2(1.0);\n" +
            "            blurCoordinates[9] = textureCoordinate.xy + texel*vec2(3.0);\n" +
            "            blurCoordinates[10] = textureCoordinate.xy + texel*vec2(6.0);\n" +
            "            blurCoordinates[11] = textureCoordinate.xy + texel*vec2(10.0);\n" +
            "            blurCoordinates[12] = textureCoordinate.xy + texel*vec2(15.0);\n" +
            "            blurCoordinates[13] = textureCoordinate.xy + texel*vec2(21.0);\n" +
            "            blurCoordinates[14] = textureCoordinate.xy + texel*vec2(28.0);\n" +
            "                \n" +
            "            vec4 sum = vec4(0.0);\n" +
            "            sum += texture2D(inputImageTexture, blurCoordinates[0]) * 0.01;\n" +
            "            sum += texture2D(inputImageTexture, blurCoordinates[1]) * 0.02;\n" +
            "            sum += texture2D(inputImageTexture, blurCoordinates[2]) * 0.03;\n" +
            "            sum += texture2D(inputImageTexture, blurCoordinates[3]) * 0.04;\n" +
            "            sum += texture2D(inputImageTexture, blurCoordinates[4]) * 0.06;\n" +
            "            sum += texture2D(inputImageTexture, blurCoordinates[5]) * 0.08;\n" +
            "            sum += texture2D(inputImageTexture, blurCoordinates[6]) * 0.12;\n" +
            "            sum += texture2D(inputImageTexture, blurCoordinates[7]) * 0.28;\n" +
            "            sum += texture2D(inputImageTexture, blurCoordinates[8]) * 0.12;\n" +
            "            sum += texture2D(inputImageTexture, blurCoordinates[9]) * 0.08;\n" +
            "            sum += texture2D(inputImageTexture, blurCoordinates[10]) * 0.06;\n" +
            "            sum += texture2D(inputImageTexture, blurCoordinates[11]) * 0.04;\n" +
            "            sum += texture2D(inputImageTexture, blurCoordinates[12]) * 0.03;\n" +
            "            sum += texture2D(inputImageTexture, blurCoordinates[13]) * 0.02;\n" +
            "            sum += texture2D(inputImageTexture, blurCoordinates[14]) * 0.01;\n" +
            "            \n" +
            "            return sum;\n" +
            "        }\n" +
            "        \n" +
            "        void main()\n" +
            "        {\n" +
            "            vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "            if (uNeedBlur > 0) {\n" +
            "                gl_FragColor = doBlur7();\n" +
            "                //gl_FragColor = vec4(1.0, 1.0, 0.0, 1.0);\n" +
            "            } else { \n" +
            "                gl_FragColor = textureColor;\n" +
            "                //gl_FragColor = vec4(0.0, 1.0, 1.0, 1.0);\n" +
            "            } \n" +
            "            \n" +
            "        }\n" +
            "    ";
    /**
     * The vertex shader of ES3_FRAGMENT_SHADER: a program may not mix GLSL ES 1.00 and 3.00, so
     * this is VERTEX_SHADER in 300 es.
     */
    public static final String ES3_VERTEX_SHADER = "#version 300 es\n" +
            "        in vec4 position;\n" +
            "        in vec4 inputTextureCoordinate;\n" +
            "         \n" +
            "        out vec2 textureCoordinate;\n" +
            "         \n" +
            "        void main()\n" +
            "        {\n" +
            "            gl_Position = position;\n" +
            "            textureCoordinate = inputTextureCoordinate.xy;\n" +
            "        }\n" +
            "    ";
    /**
     * With uStatus positive, main outputs doBlur, a 3x3 box average whose nine samples each carry
     * weight 1/9. Its step is fixed at 1/720 across and 1/1280 down rather than read from
     * uniforms, so the samples are adjacent texels only for a 720 by 1280 input. Otherwise, with
     * uLoadFinished positive, textureColor.rgb is used as a 3D coordinate into inputImageTextureC
     * and the result is blended back by percent. With neither flag set, the input passes through.
     * The sampler3D and the texture and out syntax need a GLSL ES 3.00 context.
     */
    public static final String ES3_FRAGMENT_SHADER = "#version 300 es\n" +
            "        precision highp float;\n" +
            "        precision highp sampler3D;\n" +
            "        \n" +
            "        in vec2 textureCoordinate;\n" +
            "        uniform sampler2D inputImageTexture;\n" +
            "        uniform sampler3D inputImageTextureC;\n" +
            "        uniform float percent;\n" +
            "        uniform int uLoadFinished;\n" +
            "        uniform int uStatus;\n" +
            "        out vec4 outColor;\n" +
            "        \n" +
            "        vec4 doBlur() {\n" +
            "            float wStep = 1.0/720.0;\n" +
            "            float hStep = 1.0/1280.0;\n" +
            "            vec2 dxy = vec2(wStep, hStep)*1.0;\n" +
            "            vec4 color = texture(inputImageTexture, textureCoordinate)/9.0;\n" +
            "            color += texture(inputImageTexture, textureCoordinate+dxy*vec2(-1.0, -1.0))/9.0;\n" +
            "            color += texture(inputImageTexture, textureCoordinate+dxy*vec2( 0.0, -1.0))/9.0;\n" +
            "            color += texture(inputImageTexture, textureCoordinate+dxy*vec2( 1.0, -1.0))/9.0; \n" +
            "            color += texture(inputImageTexture, textureCoordinate+dxy*vec2(-1.0,  0.0))/9.0; \n" +
            "            color += texture(inputImageTexture, textureCoordinate+dxy*vec2( 1.0,  0.0))/9.0; \n" +
            "            color += texture(inputImageTexture, textureCoordinate+dxy*vec2(-1.0,  1.0))/9.0; \n" +
            "            color += texture(inputImageTexture, textureCoordinate+dxy*vec2( 0.0,  1.0))/9.0; \n" +
            "            color += texture(inputImageTexture, textureCoordinate+dxy*vec2( 1.0,  1.0))/9.0; \n" +
            "            return color;\n" +
            "        }\n" +
            "        \n" +
            "        void main()\n" +
            "        {\n" +
            "            vec4 textureColor = texture(inputImageTexture, textureCoordinate);\n" +
            "            if (uStatus > 0) {\n" +
            "                //outColor = vec4(0.0, 1.0, 0.0, 1.0);\n" +
            "                outColor = doBlur();\n" +
            "            } else {\n" +
            "                if (uLoadFinished > 0) {\n" +
            "                    vec4 newColor = vec4(0.0, 0.0, 1.0, 1.0);\n" +
            "                    newColor.rgb = texture(inputImageTextureC, textureColor.rgb).rgb;\n" +
            "                    newColor *= textureColor.a;\n" +
            "                    vec4 color = mix(textureColor, newColor, percent);\n" +
            "                    outColor = color;\n" +
            "                } else { \n" +
            "                     outColor = textureColor;\n" +
            "                } \n" +
            "            }\n" +
            "        }\n" +
            "    ";
    /**
     * Converts textureCoordinate into pixels by multiplying by the view size, then paints black
     * everywhere except an inner rectangle. That rectangle runs in x from uGapX to uViewWidth -
     * uGapX, and in y from uGapY + uBottomPadding to uViewHeight - uGapY; the strip at or below
     * uBottomPadding is always black. Inside the rectangle, the pixel is rescaled to 0..1 across
     * its width and height and then mapped into the crop window with mix. With uCropLeft 0.1 and
     * uCropRight 0.9, the middle column samples x 0.5 and the left edge samples 0.1. The rectangle
     * needs positive width and height, or the rescale divides by zero.
     */
    public static final String ROUNDED_FRAGMENT_SHADER = "\n" +
            "        precision highp float;\n" +
            "        \n" +
            "        varying vec2 textureCoordinate;\n" +
            "        \n" +
            "        uniform sampler2D inputImageTexture;\n" +
            "\n" +
            "        uniform int uViewWidth;\n" +
            "        uniform int uViewHeight;\n" +
            "        uniform int uGapX;\n" +
            "        uniform int uGapY;\n" +
            "        uniform int uBottomPadding;\n" +
            "        uniform float uCropLeft;\n" +
            "        uniform float uCropRight;\n" +
            "        uniform float uCropBottom;\n" +
            "        uniform float uCropTop;\n" +
            "        \n" +
            "        uniform int uTranslateX;\n" +
            "        uniform int uTranslateY;\n" +
            "        uniform int uOffsetX;\n" +
            "        uniform int uOffsetY;\n" +
            "        uniform int uRadius;\n" +
            "        //uniform float uRed;\n" +
            "        //uniform float uGreen;\n" +
            "        //uniform float uBlue;\n" +
            "        //uniform float uAlpha;\n" +
            "        \n" +
            "        void main()\n" +
            "        {\n" +
            "            vec4 finalColor = vec4(0.0);\n" +
            "            //vec4 colorPadding = vec4(uRed, uGreen, uBlue, 1.0);\n" +
            "            vec2 originSize = vec2(float(uViewWidth), float(uViewHeight));\n" +
            "            vec2 originXY = textureCoordinate*originSize;\n" +
            "            int bottomPadding = uBottomPadding;\n" +
            "            if (originXY.y > float(bottomPadding)) { // show region\n" +
            "                int gapX = uGapX;\n" +
            "                int gapY = uGapY;\n" +
            "                int left = gapX;\n" +
            "                int top = uViewHeight - gapY;\n" +
            "                int right = uViewWidth - gapX;\n" +
            "                int bottom = gapY + bottomPadding;\n" +
            "                bool xIn = (left<=int(originXY.x)) && (int(originXY.x)<=right);\n" +
            "                bool yIn = (bottom<=int(originXY.y)) && (int(originXY.y)<=top);\n" +
            "                if (xIn && yIn) {\n" +
            "                    int r = uRadius;\n" +
            "                    float isCorner = -1.0;\n" +
            "                    int originX = int(originXY.x);\n" +
            "                    int originY = int(originXY.y);\n" +
            "                    int d = -1;\n" +
            "                    if (left <= originX && originX <= left + r && bottom <= originY && originY <= bottom + r) {\n" +
            "                        d = int(distance(vec2(float(originX), float(originY)), vec2(float(left + r), float(bottom + r))));\n" +
            "                    } else if (right-r <= originX && originX <= right && bottom <= originY && originY <= bottom + r) {\n" +
            "                        d = int(distance(vec2(float(originX), float(originY)), vec2(float(right - r), float(bottom + r))));\n" +
            "                    } else if (left <= originX && originX <= left + r && top-r <= originY && originY <= top) {\n" +
            "                        d = int(distance(vec2(float(originX), float(originY)), vec2(float(left + r), float(top - r))));\n" +
            "                    } else if (right-r <= originX && originX <= right && top-r <= originY && originY <= top) {\n" +
            "                        d = int(distance(vec2(float(originX), float(originY)), vec2(float(right - r), float(top - r))));\n" +
            "                    } \n" +
            "                    \n" +
            "                    if (d < 0) isCorner = 0.0;\n" +
            "                    else if (0 <= d && d <= r-2) isCorner = 0.0;\n" +
            "                    else if (d == r-1) isCorner = 0.0;\n" +
            "                    else if (d == r) isCorner = 0.75;\n" +
            "                    else if (d == r+1) isCorner = 0.5;\n" +
            "                    else isCorner = 1.0;\n" +
            "                    \n" +
            "                    if (isCorner > 0.95) {\n" +
            "                        finalColor = vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "                    } else {\n" +
            "                        float cl = uCropLeft;\n" +
            "                        float cr = uCropRight;\n" +
            "                        float cb = uCropBottom;\n" +
            "                        float ct = uCropTop;\n" +
            "                        float x = (originXY.x - float(left))/(float(right)-float(left));\n" +
            "                        float y = (originXY.y - float(bottom))/(float(top)-float(bottom));\n" +
            "                        x = mix(cl, cr, x);\n" +
            "                        y = mix(cb, ct, y);\n" +
            "                        finalColor = texture2D(inputImageTexture, vec2(x,y));\n" +
            "                        //finalColor = vec4(1.0, 1.0, 0.0, 1.0);\n" +
            "                        if (0.1 < isCorner && isCorner < 0.9) {\n" +
            "                            finalColor.rgb *= isCorner;\n" +
            "                        }\n" +
            "                    }\n" +
            "                    //finalColor = vec4(1.0, 0.0, 1.0, 1.0);\n" +
            "                } else {\n" +
            "                    if (!xIn) {\n" +
            "                        finalColor = vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "                    } else if (!yIn) {\n" +
            "                        finalColor = vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "                    }\n" +
            "                }\n" +
            "            } else { // padding region\n" +
            "                finalColor = vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "            }\n" +
            "            gl_FragColor = finalColor;\n" +
            "        }\n" +
            "    ";
    /**
     * A shared instance for calling the getters; the class keeps no per-instance state, so every
     * instance returns the same strings as the static fields.
     */
    public static final ShaderSources INSTANCE = new ShaderSources();

    /**
     * VERTEX_SHADER is the partner of both BLUR_FRAGMENT_SHADER and ROUNDED_FRAGMENT_SHADER, since
     * all three use GLSL ES 1.00 syntax (attribute, varying, gl_FragColor). The attribute names
     * position and inputTextureCoordinate are the ones a caller must look up or bind.
     */
    public final String getVertexShader() {
        return VERTEX_SHADER;
    }

    /**
     * Before drawing, the caller sets uFrameWidth and uFrameHeight to the input size in pixels,
     * and both must be nonzero because the shader divides 1.0 by each. uBlurSize scales the step
     * length. Blurring both axes takes two passes, since a single pass moves along only one axis.
     */
    public final String getBlurFragmentShader() {
        return BLUR_FRAGMENT_SHADER;
    }

    /**
     * Used with getEs3FragmentShader; it writes the same textureCoordinate as VERTEX_SHADER but
     * declares it out, matching the in of the 300 es fragment shader.
     */
    public final String getEs3VertexShader() {
        return ES3_VERTEX_SHADER;
    }

    /**
     * In the lookup branch, newColor starts with alpha 1.0, takes its rgb from the 3D texture, and
     * is then multiplied as a whole by the input alpha, so for alpha 0.5 both the looked-up rgb
     * and the alpha are halved. mix then blends by percent: 0.0 gives the input unchanged, 1.0
     * gives the lookup result, and 0.3 gives 70 percent input plus 30 percent lookup. uStatus is
     * checked before uLoadFinished, so the blur wins when both are set.
     */
    public final String getEs3FragmentShader() {
        return ES3_FRAGMENT_SHADER;
    }

    /**
     * Corner rounding works within the r by r square at each inner corner, where d is the
     * truncated distance from the pixel to the arc centre, inset r from both edges. With r 30,
     * left 40 and bottom 260, the centre is (70, 290): pixel (50, 270) gives d 28, at most r - 1,
     * so the image shows, while (45, 265) gives d 35, beyond r + 1, so it is black. A d equal to r
     * or r + 1 scales the image rgb by 0.75 or 0.5, softening the edge. Pixels outside every
     * corner square keep d at -1 and show unchanged.
     */
    public final String getRoundedFragmentShader() {
        return ROUNDED_FRAGMENT_SHADER;
    }
}
