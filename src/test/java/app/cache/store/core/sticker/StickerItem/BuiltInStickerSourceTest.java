/*
 * Checks that the built-in source registers its stickers into a StringDecoder registry in a fixed
 * order, and that the last entry carries the expected title, icon and preview resources.
 */
package app.cache.store.core.sticker.StickerItem;

import static org.junit.Assert.assertEquals;

import com.apicture.llmmqbz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.cache.store.core.sticker.entry.StickerEntry;
import app.cache.store.core.sticker.registry.StringDecoder;
import app.model.StickerItem.StickerItem;

@RunWith(RobolectricTestRunner.class)
public class BuiltInStickerSourceTest {
    @Test
    public void populateRegistersTheEightStickersInOrder() {
        StringDecoder registry = new StringDecoder();
        new BuiltInStickerSource().populate(registry);
        List<Integer> ids = new ArrayList<>();
        for (StickerEntry entry : registry.entries) {
            ids.add(entry.getItem().id);
        }
        // Id 41005 comes last, after 41008, so the order is not numeric; the assertion pins the
        // registration order itself.
        assertEquals(List.of(41001, 41002, 41003, 41004, 41006, 41007, 41008, 41005), ids);
        // Index 7 is the eighth and last entry, which by the list above is id 41005.
        StickerItem last = registry.entries.get(7).getItem();
        assertEquals(R.string.anj, last.titleRes);
        assertEquals(R.drawable.as6, last.iconRes);
        assertEquals(R.drawable.as7, last.previewRes);
    }
}
