package app.render.filter.element;

// A triangle of a mesh: the indices of its three vertices.
public class Element {
    public final int first;
    public final int second;
    public final int third;

    public Element(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
