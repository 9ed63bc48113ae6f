/*
 * Checks that DeviceInfo.toJson writes ids only while their ConfigManager switch is on: with
 * switch 1023 off the JSON is empty, and once it is on the third id appears.
 */
package cn.jiguang.deviceinfo;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jiguang.config.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    @After
    public void switchesOff() {
        // Switches 1023 off after each test, because ConfigManager.getInstance() is shared and
        // would carry the setting into other tests.
        ConfigManager.getInstance().setEnabled(1023, false);
    }

    @Test
    public void idsAreWrittenOnlyWhenTheirSwitchIsOn() throws Exception {
        final DeviceInfo info = new DeviceInfo();
        info.firstId = "first";
        info.thirdId = "third";
        assertEquals(0, info.toJson().length());
        ConfigManager.getInstance().setEnabled(1023, true);
        assertEquals("third", info.toJson().getString(""));
    }
}
