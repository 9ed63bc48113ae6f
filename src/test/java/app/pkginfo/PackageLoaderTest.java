/*
 * Checks that loadPackageInfo returns an AppInfo and PackageState pair for the app's own package,
 * marked installed with target SDK 34, and stores that same AppInfo in the AppCache singleton. For
 * a package that is not installed it returns null.
 */
package app.pkginfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.pkginfo.cache.AppCache;
import app.pkginfo.state.PackageState;

@RunWith(RobolectricTestRunner.class)
public class PackageLoaderTest {
    @Test
    public void installedPackageIsLoadedAndCachedMissingOneGivesNull() {
        final Context context = RuntimeEnvironment.getApplication();
        final Pair<AppInfo, PackageState> pair = PackageLoader.loadPackageInfo(context, context.getPackageName());
        assertEquals(context.getPackageName(), pair.first.packageName);
        assertTrue(pair.first.installed);
        assertEquals(34, pair.first.targetSdk);
        // assertSame checks that the cache holds the very instance returned, not an equal copy.
        assertSame(pair.first, AppCache.getInstance().get(context.getPackageName()));
        // An unknown package yields null rather than an exception.
        assertNull(PackageLoader.loadPackageInfo(context, "no.such.app"));
    }
}
