package app.render.filter.buffers;

// A rotation by a quarter turn.
public enum Rotation {
    none,
    angle90,
    angle180,
    angle270
}
