/*
 * Checks that a PageEntry is fresh only while its cache time is within its max age, that a zero
 * max age reads back as the CacheSettings default, and that copy clones the groups and cells.
 */
package app.core.cache.web.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import app.core.cache.config.runtime.CacheSettings;

@RunWith(RobolectricTestRunner.class)
public class PageEntryTest {
    @Test
    public void entryIsFreshUntilItsMaxAgeHasPassed() {
        PageEntry entry = new PageEntry("http://example.com/page");
        entry.setMaxAge(1000);
        // Times are in milliseconds: an entry 500 ms old with a max age of 1000 is fresh, and one
        // 1500 ms old is not.
        entry.setCacheTime(System.currentTimeMillis() - 500);
        assertTrue(entry.isFresh());
        entry.setCacheTime(System.currentTimeMillis() - 1500);
        assertFalse(entry.isFresh());
        entry.setMaxAge(0);
        // Setting zero doesn't stick; the getter returns the default from
        // CacheSettings.forContext(null).
        assertEquals(CacheSettings.forContext(null).getDefaultMaxAge(), entry.getMaxAge());
    }

    @Test
    public void copyHasItsOwnGroupsAndItems() {
        PageEntry entry = new PageEntry("http://example.com/page");
        Cell cell = new Cell(2, 3);
        cell.setItems(new ArrayList<>(Collections.singletonList(new CellItem())));
        entry.addGroups(Collections.singletonList(new ArrayList<>(Collections.singletonList(cell))));
        PageEntry copy = entry.copy();
        // Clearing the copy's item list leaves the original cell with its one item, so the copy
        // doesn't share the list.
        copy.getGroups().get(0).get(0).getItems().clear();
        assertEquals(1, cell.getItems().size());
        assertNotSame(cell, copy.getGroups().get(0).get(0));
        // The copied cell is a different object but keeps the height 3 that the original was built
        // with.
        assertEquals(3, copy.getGroups().get(0).get(0).height);
    }
}
