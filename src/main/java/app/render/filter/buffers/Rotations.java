/*
 * Builds affine transforms for quarter-turn rotations. forAngle gives the bare rotation matrix for
 * each supported angle, and transform combines that matrix with a translation taken from the
 * frame's width, height or both.
 */
package app.render.filter.buffers;

public final class Rotations {

    // Pure rotation matrix for the given angle.
    public static final AffineTransform forAngle(Rotation angle) {
        switch (angle) {
            case none: {
                return new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
            }
            case angle90: {
                return new AffineTransform(0.0f, 1.0f, -1.0f, 0.0f, 0.0f, 0.0f);
            }
            case angle180: {
                return new AffineTransform(-1.0f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f);
            }
            case angle270: {
                return new AffineTransform(0.0f, -1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
            }
            default: {
                // Any Rotation value outside the four handled cases throws instead of returning a
                // matrix.
                throw new UnsupportedAngleException();
            }
        }
    }

    // Rotation for the given angle combined with a translation derived from the size.
    public static final AffineTransform transform(Rotation angle, FrameSize size) {
        AffineTransform translation;
        switch (angle) {
            case none: {
                // The none case returns the shared identity directly, with no translation.
                return AffineTransform.identity;
            }
            case angle90: {
                // For a frame 100 wide and 50 high, angle90 translates by (100, 0), angle180 by
                // (100, 50) and angle270 by (0, 50).
                translation = AffineTransform.Companion.translate(size.getWidth(), 0.0f);
                break;
            }
            case angle180: {
                translation = AffineTransform.Companion.translate(size.getWidth(), size.getHeight());
                break;
            }
            case angle270: {
                translation = AffineTransform.Companion.translate(0.0f, size.getHeight());
                break;
            }
            default: {
                throw new UnsupportedAngleException();
            }
        }
        // The rotation from forAngle is combined with the translation through then.
        return Rotations.forAngle(angle).then(translation);
    }
}
