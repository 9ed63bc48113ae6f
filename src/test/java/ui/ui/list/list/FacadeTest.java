/*
 * Checks that each EventTracker call reaches its presenter, read back as the newest Robolectric
 * ShadowLog message under that presenter's tag, written as "String " followed by the arguments
 * after the target. The second test checks that the handle returned by trackAndRender passes a
 * result to the first callback and calls the dismiss callback on null.
 */
package ui.ui.list.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import ui.ui.list.data.layer.LayerItem;
import ui.ui.list.data.render.RenderHandle;
import ui.ui.list.data.result.ResultItem;
import ui.ui.list.list.action.ActionListFragment;

@RunWith(RobolectricTestRunner.class)
public class FacadeTest {
    private final EventTracker facade = EventTracker.INSTANCE;
    private final String target = "screen";

    /**
     * Takes the last entry for the tag; if nothing was logged under it, get(-1) throws and the
     * test fails.
     */
    private static String lastLog(String presenter) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(presenter);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void eachKindOfCallReachesItsPresenter() {
        ActionListFragment list = new ActionListFragment();
        facade.trackScreen(target, list, null, "name", "value", 1L);
        // The logged list keeps the null argument and the Long 1 in the order they were passed.
        assertEquals("String " + Arrays.asList(list, null, "name", "value", 1L), lastLog("DelegatingRenderer"));
        facade.trackScreen(target, "a", "name", "value", 2L);
        assertEquals("String [a, name, value, 2]", lastLog("BundleDispatcher"));
        // Calls the Kotlin default-argument bridge directly. Mask 0x2 marks the parameter after
        // the target as defaulted, so "dropped" is not used and the log shows null in its place.
        EventTracker.trackDefault$default(facade, target, "dropped", "name", "value", null, 3L, 0x2, null);
        assertEquals("String [null, name, value, null, 3]", lastLog("CameraApi"));
        facade.trackLayer(target, "a", "name", "value", 4L);
        assertEquals("String [a, name, value, 4]", lastLog("LayerElement"));
        LayerItem layer = new LayerItem();
        facade.sendFromLayer(target, layer);
        // sendFromLayer logs the layer item's own string form under the same tag as trackLayer.
        assertEquals("String " + layer, lastLog("LayerElement"));
    }

    @Test
    public void renderedCallHandsItsResultToTheCallbackOrDismisses() {
        List<Object> got = new ArrayList<>();
        RenderHandle handle = facade.trackAndRender(target, "a", "name", "value", 5L, true,
                result -> { got.add(result); return Unit.INSTANCE; }, () -> { got.add("dismissed"); return Unit.INSTANCE; });
        ResultItem result = new ResultItem();
        handle.deliver(result);
        handle.deliver(null);
        // The recorded order shows that deliver(result) went to the result callback and
        // deliver(null) went to the dismiss callback.
        assertEquals(Arrays.asList(result, "dismissed"), got);
        // The true passed to trackAndRender is expected to appear as the handle's cancelable flag.
        assertTrue(handle.cancelable);
    }
}
