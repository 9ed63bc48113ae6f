/*
 * Immutable id and name pair whose string form is the name alone.
 */
package app.feature.viewmodel;

// One entry of the list.
public final class PageItem {
    public final int id;
    public final String name;

    public PageItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
