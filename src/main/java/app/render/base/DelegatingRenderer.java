package app.render.base;

// Plain generic base of the renderers; holds nothing the code reads.
public class DelegatingRenderer<T> {
}
