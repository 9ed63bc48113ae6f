/*
 * copy must return a distinct object that equals the original, and equality must take ratio into
 * account, so changing only the ratio breaks it.
 */
package app.cache.store.core.sticker.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class StickerItemTest {
    @Test
    public void aCopyEqualsItsOriginalAndAChangedSettingDoesNot() {
        StickerItem item = new StickerItem();
        item.size = 30;
        StickerItem copy = item.copy();
        assertNotSame(item, copy);
        assertEquals(item, copy);
        copy.ratio = 0.5f;
        assertNotEquals(item, copy);
    }
}
