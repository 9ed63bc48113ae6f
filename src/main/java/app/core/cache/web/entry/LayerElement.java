package app.core.cache.web.entry;

// One layer of a cached page entry.
public class LayerElement implements Cloneable {
    public String name;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return name;
    }
}
