package app.render.effect.shader;

/**
 * Blends uTexture1 over uTexture0 only outside a shape. Inside a circle (uShape 1) or near a line
 * (uShape 2), the base pixel is kept. Any other uShape value leaves the mask at 1, so every pixel
 * blends fully.
 */
public final class ShapeBlend extends BlendFilter {

    public final String className = ShapeBlend.class.getSimpleName();

    public final String name = "Shape";

    /**
     * Center, radius and line distance are in pixels, because the texture coordinate is first
     * scaled by uWidth and uHeight. The line uses the unit normal (sin, -cos) of uDegree, so d is
     * the true perpendicular distance. The mask ramps from 0.9 to 1.1 times uRadius: with uRadius
     * 100, d 90 keeps the base, d 100 gives half and d 110 gives the full blend. Pixels under 0.03
     * alpha pass untouched, and uTest 1 paints kept pixels green. Top pixels under 0.003 alpha keep
     * the base. The top color is rescaled to the base alpha, and the clamp keeps every channel at or
     * below that alpha.
     */
    public final String fragmentShader = "\n"
            + "            precision highp float;\n"
            + "            \n"
            + "            varying highp vec2 vTextureCoord0;\n"
            + "            varying highp vec2 vTextureCoord1;\n"
            + "            \n"
            + "            uniform sampler2D uTexture0;\n"
            + "            uniform sampler2D uTexture1;\n"
            + "\n"
            + "            uniform float uWidth;\n"
            + "            uniform float uHeight;\n"
            + "            uniform float uCenterX;\n"
            + "            uniform float uCenterY;\n"
            + "            uniform float uRadius;\n"
            + "            uniform float uDegree;\n"
            + "            uniform int uShape;\n"
            + "            uniform int uTest;\n"
            + "\n"
            + "            float checkNeed() {\n"
            + "                float need = 1.0;\n"
            + "                if (1 == uShape) { // circle\n"
            + "                    vec2 originWH = vec2(uWidth, uHeight);\n"
            + "                    vec2 originXY = originWH*vTextureCoord0.xy;\n"
            + "                    vec2 originC = vec2(uCenterX, uCenterY);\n"
            + "                    float d = distance(originXY, originC);\n"
            + "                    //need = smoothstep(-min(16.0, uRadius), 0.0, d-uRadius);\n"
            + "                    need = smoothstep(uRadius * 0.9 ,uRadius * 1.1 , d);\n"
            + "                } else if (2 == uShape) { // line\n"
            + "                    vec2 originWH = vec2(uWidth, uHeight);\n"
            + "                    vec2 originXY = originWH*vTextureCoord0.xy;\n"
            + "                    vec2 originC = vec2(uCenterX, uCenterY);\n"
            + "                    float rad = radians(uDegree);\n"
            + "                    float s = sin(rad);\n"
            + "                    float c = cos(rad);\n"
            + "                    float A = s;\n"
            + "                    float B = -c;\n"
            + "                    float C = c*originC.y - s*originC.x;\n"
            + "                    float d = abs(A*originXY.x + B*originXY.y + C);\n"
            + "                    //need = smoothstep(-min(16.0, uRadius), 0.0, d-uRadius);\n"
            + "                    need = smoothstep(uRadius * 0.9 ,uRadius * 1.1 , d);\n"
            + "                }\n"
            + "                return need;\n"
            + "            }\n"
            + "            \n"
            + "            void main()\n"
            + "            {\n"
            + "                vec4 color0 = texture2D(uTexture0, vTextureCoord0);\n"
            + "                if (0.03 > color0.a) {\n"
            + "                    gl_FragColor = color0;\n"
            + "                    return;\n"
            + "                }\n"
            + "                float need = checkNeed();\n"
            + "                if (0.01 > need) {\n"
            + "                    if (1 != uTest) {\n"
            + "                        gl_FragColor = color0;\n"
            + "                    } else {\n"
            + "                        gl_FragColor = vec4(0.0, color0.a, 0.0, color0.a);\n"
            + "                    }\n"
            + "                    return;\n"
            + "                }\n"
            + "\n"
            + "                vec4 color1 = texture2D(uTexture1, vTextureCoord1);\n"
            + "                if (0.003 > color1.a) {\n"
            + "                    gl_FragColor = color0;\n"
            + "                    return;\n"
            + "                }\n"
            + "                color1.rgb = color0.a*color1.rgb/color1.a; \n"
            + "                color1.a = color0.a;\n"
            + "                vec4 finalColor = mix(color0, color1, need);\n"
            + "                finalColor = clamp(finalColor, vec4(0.0), vec4(color0.a));    \n"
            + "                \n"
            + "                gl_FragColor = finalColor;\n"
            + "            }\n"
            + "        ";

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getClassName() {
        return className;
    }
}
