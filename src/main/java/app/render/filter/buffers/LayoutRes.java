package app.render.filter.buffers;

// A rotation by a quarter turn.
public enum LayoutRes {
    none,
    angle90,
    angle180,
    angle270
}
