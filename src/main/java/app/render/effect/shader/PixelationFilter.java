package app.render.effect.shader;

/**
 * Pixelates the part of the image inside the quad of the four corners, in blocks of uPixelation
 * pixels; the rest and a pixel size of 0 leave the image as it is. Positions are in image pixels
 * with y up, the image being uWidth by uHeight; a point is inside when it lies on the centre's side
 * of every edge.
 */
public final class PixelationFilter extends OneInputFilter {

    public final String name = "Pixelation";

    public final String fragmentShader = "\n"
            + "            precision highp float;\n"
            + "\n"
            + "            uniform sampler2D uTexture0;\n"
            + "            uniform float uPixelation;\n"
            + "            uniform int uWidth;\n"
            + "            uniform int uHeight;\n"
            + "            uniform float uLeftTopX;\n"
            + "            uniform float uLeftTopY;\n"
            + "            uniform float uLeftBottomX;\n"
            + "            uniform float uLeftBottomY;\n"
            + "            uniform float uRightTopX;\n"
            + "            uniform float uRightTopY;\n"
            + "            uniform float uRightBottomX;\n"
            + "            uniform float uRightBottomY;\n"
            + "            uniform float uCenterX;\n"
            + "            uniform float uCenterY;\n"
            + "\n"
            + "            varying vec2 vTextureCoord0;\n"
            + "\n"
            + "            bool sameSide(vec2 p, vec2 a, vec2 b, vec2 c) {\n"
            + "                vec2 e = b - a;\n"
            + "                float sp = e.x*(p.y - a.y) - e.y*(p.x - a.x);\n"
            + "                float sc = e.x*(c.y - a.y) - e.y*(c.x - a.x);\n"
            + "                return sp*sc >= 0.0;\n"
            + "            }\n"
            + "\n"
            + "            void main()\n"
            + "            {\n"
            + "                vec2 size = vec2(float(uWidth), float(uHeight));\n"
            + "                vec2 p = vTextureCoord0*size;\n"
            + "                vec2 c = vec2(uCenterX, uCenterY);\n"
            + "                vec2 lt = vec2(uLeftTopX, uLeftTopY);\n"
            + "                vec2 lb = vec2(uLeftBottomX, uLeftBottomY);\n"
            + "                vec2 rt = vec2(uRightTopX, uRightTopY);\n"
            + "                vec2 rb = vec2(uRightBottomX, uRightBottomY);\n"
            + "                vec2 coord = vTextureCoord0;\n"
            + "                if (uPixelation > 0.0 && sameSide(p, lt, rt, c) && sameSide(p, rt, rb, c)\n"
            + "                        && sameSide(p, rb, lb, c) && sameSide(p, lb, lt, c)) {\n"
            + "                    coord = (floor(p/uPixelation) + 0.5)*uPixelation/size;\n"
            + "                }\n"
            + "                gl_FragColor = texture2D(uTexture0, coord);\n"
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
}
