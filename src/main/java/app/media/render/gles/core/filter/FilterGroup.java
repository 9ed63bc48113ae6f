/*
 * Holds one filter group's descriptive data as an immutable value: an integer id, four strings
 * (name, description, icon, banner) and a filter count. Every field is public final and set once
 * by the constructor, and equality, hashing and the text form are all built from the same six
 * fields.
 */
package app.media.render.gles.core.filter;

import java.util.Objects;

public final class FilterGroup {
    public final int id;
    public final String name;
    public final String desc;
    public final String icon;
    public final String banner;
    public final int filterCount;

    public FilterGroup(int id, String name, String desc, String icon, String banner, int filterCount) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.icon = icon;
        this.banner = banner;
        this.filterCount = filterCount;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getBanner() {
        return this.banner;
    }

    public final int getFilterCount() {
        return this.filterCount;
    }

    /**
     * Two groups are equal only when all six fields match; the string fields are compared with
     * Objects.equals, so two nulls in the same field count as equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FilterGroup)) {
            return false;
        }
        FilterGroup filterGroup = (FilterGroup) object;
        if (this.id != filterGroup.id) {
            return false;
        }
        if (!Objects.equals(this.name, filterGroup.name)) {
            return false;
        }
        if (!Objects.equals(this.desc, filterGroup.desc)) {
            return false;
        }
        if (!Objects.equals(this.icon, filterGroup.icon)) {
            return false;
        }
        if (!Objects.equals(this.banner, filterGroup.banner)) {
            return false;
        }
        return this.filterCount == filterGroup.filterCount;
    }

    /**
     * Folds the six fields with the multiplier 31, in the same order as equals, so equal groups
     * get equal hashes; each string field is dereferenced here, so hashing needs all four
     * non-null.
     */
    @Override
    public final int hashCode() {
        return (((((((((this.id * 31) + this.name.hashCode()) * 31) + this.desc.hashCode()) * 31) + this.icon.hashCode()) * 31) + this.banner.hashCode()) * 31) + this.filterCount;
    }

    @Override
    public final String toString() {
        return "FilterGroup(id=" + this.id + ", name=" + this.name + ", desc=" + this.desc + ", icon=" + this.icon + ", banner=" + this.banner + ", filterCount=" + this.filterCount + ")";
    }
}
