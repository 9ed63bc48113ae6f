/*
 * Checks that ItemParser.INSTANCE and ItemParser.parser both read one key from a JSON object, the
 * first giving 7 as the name string "7" and the second as lastUpdate 7. Both return null when that
 * key is absent.
 */
package app.feature.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.store.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ItemParserTest {
    @Test
    public void entriesLackingTheirKeysAreSkipped() throws Exception {
        // The key is built with StringDecoder.decode, so it is the same key the parsers look up.
        JSONObject entry = new JSONObject().put(StringDecoder.decode(""), 7);
        assertEquals("7", ItemParser.INSTANCE.invoke(entry).name);
        assertEquals(7, ItemParser.parser.invoke(entry).lastUpdate);
        // An object holding only an unrelated key gives null from both parsers, with no exception.
        JSONObject other = new JSONObject().put("other", 7);
        assertNull(ItemParser.INSTANCE.invoke(other));
        assertNull(ItemParser.parser.invoke(other));
    }
}
