/*
 * A plain item record of a name, label, description, count and max-age. clone is a shallow field
 * copy, used by Cell.copyItems; because the fields are strings and primitives, the clone shares
 * nothing mutable.
 */
package app.core.cache.web.entry;

// One item of a cell of a cached page entry.
public class CellItem implements Cloneable {
    public String name;
    public String label;
    public String description;
    public int count;
    public long maxAge;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String describe() {
        return description;
    }

    public int getCount() {
        return count;
    }

    public long getMaxAge() {
        return maxAge;
    }
}
