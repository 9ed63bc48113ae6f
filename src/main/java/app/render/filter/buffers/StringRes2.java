package app.render.filter.buffers;

public final class StringRes2 {

    // Pure rotation matrix for the given angle.
    public static final StringDecoder forAngle(LayoutRes angle) {
        // The last two arguments are always zero, so these matrices carry no translation; a null
        // angle throws NullPointerException here.
        switch (angle) {
            case none: {
                return new StringDecoder(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
            }
            case angle90: {
                return new StringDecoder(0.0f, 1.0f, -1.0f, 0.0f, 0.0f, 0.0f);
            }
            case angle180: {
                return new StringDecoder(-1.0f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f);
            }
            case angle270: {
                return new StringDecoder(0.0f, -1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
            }
            default: {
                // Reached only by an angle constant not listed above.
                throw new UnsupportedAngleException();
            }
        }
    }

    // Rotation for the given angle combined with a translation derived from the size.
    public static final StringDecoder transform(LayoutRes angle, ShareHelper size) {
        StringDecoder captureSource;
        switch (angle) {
            case none: {
                // No rotation needs no offset, so the identity is returned directly.
                return StringDecoder.identity;
            }
            case angle90: {
                captureSource = StringDecoder.captureListener.translate(size.getWidth(), 0.0f);
                break;
            }
            case angle180: {
                captureSource = StringDecoder.captureListener.translate(size.getWidth(), size.getHeight());
                break;
            }
            case angle270: {
                captureSource = StringDecoder.captureListener.translate(0.0f, size.getHeight());
                break;
            }
            default: {
                throw new UnsupportedAngleException();
            }
        }
        // Each rotated case combines its pure rotation with the size-based translation chosen
        // above.
        return StringRes2.forAngle(angle).surfaces(captureSource);
    }
}
