/*
 * Checks config getters that read strings from SharedPreferences files named "config_" plus a
 * section name. They fall back to defaults when a value is missing or not a number, and some clamp
 * stored numbers. An AB layer's value replaces the stored string only while that layer is enabled.
 * The last test checks that TaskRunner fills a ConfigSection from preferences on a background
 * thread.
 */
package app.config.flags.settings.defaults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.abtest.config.config.AbTestConfig;
import app.abtest.config.config.AbTestLayer;
import app.task.async.lock.TaskRunner;
import core.prefs.flags.FlagStore;

@RunWith(RobolectricTestRunner.class)
public class FlagsTest {
    /**
     * commit writes synchronously, so the getter called on the next line already sees the value.
     */
    private static void store(String section, String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("config_" + section, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    @Test
    public void abTestValuesFallBackToDefaultsAndLayerOverrides() {
        // With nothing stored yet, both getters return their defaults.
        assertEquals(30, AbTestConfig.getMaxCount());
        assertEquals(8, AbTestConfig.getRetryCount());
        store("", "", "12");
        assertEquals(12, AbTestConfig.getMaxCount());
        assertEquals(12, AbTestConfig.getRetryCount());
        // A value that isn't a number sends both getters back to their defaults rather than
        // throwing.
        store("", "", "many");
        assertEquals(30, AbTestConfig.getMaxCount());
        assertEquals(8, AbTestConfig.getRetryCount());

        store("", "1", "stored");
        store("", "2", "stored");
        assertEquals("stored", AbTestConfig.getConfigString());
        // A layer value alone changes nothing; it is ignored until the layer's "enabled" entry is
        // stored as true.
        store(AbTestLayer.SECTION, "value", "layer");
        assertEquals("stored", AbTestConfig.getConfigString());
        store(AbTestLayer.SECTION, "enabled", "true");
        assertEquals("layer", AbTestConfig.getConfigString());
        // An empty layer value, even with the layer enabled, falls back to the stored string.
        store(AbTestLayer.SECTION, "value", "");
        assertEquals("stored", AbTestConfig.getConfigString());
    }

    @Test
    public void flagsKeepDefaultsAndClampStoredValues() {
        assertEquals(500, FlagSettings.getDelayMillis());
        assertEquals(7, FlagSettings.getCountLimit());
        assertTrue(FlagSettings.isDefaultFlagSet());
        assertFalse(FlagSettings.isBasicFlagSet());
        assertEquals("", FlagSettings.getStringOrDefault());

        // One stored 500 is read differently by each getter: the percent getter doesn't return it
        // raw, the timeout keeps 500, and the count limit accepts 500.
        store(FlagStore.SECTION, "", "500");
        assertEquals(10, FlagSettings.getPercentValue());
        assertEquals(500, FlagSettings.getLimitedTimeout());
        assertEquals(500, FlagSettings.getCountLimit());
        // At 6000 the timeout is clamped to 3000, while the count limit drops back to its default
        // of 7 instead of being clamped.
        store(FlagStore.SECTION, "", "6000");
        assertEquals(3000, FlagSettings.getLimitedTimeout());
        assertEquals(7, FlagSettings.getCountLimit());
        // A stored 0 is raised to 1 by the minimum getter, gives 5 for the poll interval, gives
        // the passed fallback 4, and marks the setting disabled.
        store(FlagStore.SECTION, "", "0");
        assertEquals(1, FlagSettings.getMinimumOne());
        assertEquals(5, FlagSettings.getPollInterval());
        assertEquals(4, FlagSettings.getPositiveIntOr(4));
        assertTrue(FlagSettings.isSettingDisabled());

        // The guard passes on this value alone, but the combined flag stays false until the
        // "sticky" entry is also set.
        store(FlagStore.SECTION, "", "1");
        assertFalse(FlagSettings.isStickerAndPrimaryFlag());
        assertTrue(FlagSettings.isStickerGuardPassed());
        store(FlagStore.SECTION, "sticky", "1");
        assertTrue(FlagSettings.isStickerAndPrimaryFlag());
    }

    @Test
    public void refreshInBackgroundLoadsAndSyncsTheConfig() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("ab", Context.MODE_PRIVATE).edit().putString("group", "b").commit();
        // Named "ab" to match the preferences file written just above.
        final app.task.async.lock.ConfigSection config = new app.task.async.lock.ConfigSection("ab");
        TaskRunner.refreshInBackground(config);
        // Polls at most 100 times at 20 ms, about two seconds, and stops as soon as the background
        // task has filled values.
        for (int i = 0; i < 100 && config.values.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(Map.of("group", "b"), config.values);
    }
}
