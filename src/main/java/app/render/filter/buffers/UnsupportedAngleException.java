package app.render.filter.buffers;

// An angle that the rotations don't know.
public class UnsupportedAngleException extends RuntimeException {
}
