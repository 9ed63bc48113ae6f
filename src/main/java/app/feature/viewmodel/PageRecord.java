/*
 * Immutable record of an id, an int lastUpdate and an audienceReach text; converting it to a
 * string yields only audienceReach.
 */
package app.feature.viewmodel;

// One entry of a page of the list.
public final class PageRecord {
    public final int id;
    public final int lastUpdate;
    public final String audienceReach;

    public PageRecord(int id, int lastUpdate, String audienceReach) {
        this.id = id;
        this.lastUpdate = lastUpdate;
        this.audienceReach = audienceReach;
    }

    @Override
    public String toString() {
        return audienceReach;
    }
}
