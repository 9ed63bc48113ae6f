/*
 * Checks that, with the permission not granted in Robolectric's default activity, PermissionHelper
 * reports it as denied and lacking. A camera request through requestPermissionWithFlag must then
 * reach the system with the helper's permission name and request code 3.
 */
package app.permission.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    @Test
    public void missingPermissionIsAskedOfTheSystemWithItsType() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final PermissionHelper helper = new PermissionHelper();
        assertTrue(helper.isDenied(activity));
        assertTrue(helper.lacksPermission(activity));
        // true here means a request was actually sent, which the shadow records.
        assertTrue(helper.requestPermissionWithFlag(activity, "camera", false));
        final ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The "camera" type passed above maps to request code 3.
        assertEquals(3, request.requestCode);
        assertEquals(helper.getPermissionName(), request.requestedPermissions[0]);
    }
}
