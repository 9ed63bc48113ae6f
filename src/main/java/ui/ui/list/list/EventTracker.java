/*
 * Forwards screen, layer and action events from a shared singleton to four helper types
 * (DelegatingRenderer, BundleDispatcher, CameraApi, LayerElement). Each method first rejects null
 * for its required arguments, then builds a fresh helper, packs the remaining values into an
 * EventTracker$N object and passes it with the target. The render variants also pack the result
 * and dismiss callbacks into one object and return the helper's RenderHandle. Apart from INSTANCE
 * the class holds no fields, so calls share no state and need no set order.
 */
package ui.ui.list.list;

import ui.ui.list.data.layer.LayerItem;
import ui.ui.list.data.render.RenderHandle;
import ui.ui.list.data.result.ResultItem;
import ui.ui.list.data.store.Store;
import ui.ui.list.list.action.ActionEntry;
import ui.ui.list.list.action.ActionItem;
import ui.ui.list.list.action.ActionListFragment;

import app.cache.store.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    /**
     * Only target, the fragment, str2 and str3 are checked; str and l pass through unchecked and
     * may be null. The fragment travels inside EventTracker$7 together with the strings and the
     * number.
     */
    public final void trackScreen(final Object target, final ActionListFragment actionListFragment, final String str, final String str2, final String str3, final Long l) {
        Intrinsics.checkNotNullParameter(target, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(actionListFragment, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(str3, StringDecoder.jpegQuality(""));
        new DelegatingRenderer().render(target, new EventTracker$7(actionListFragment, str, str2, str3, l));
    }

    /**
     * Unlike the other layer methods, no argument object is built here: layerItem goes straight to
     * LayerElement.trackLayer.
     */
    public final void sendFromLayer(Object target, LayerItem layerItem) {
        Intrinsics.checkNotNullParameter(target, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(layerItem, StringDecoder.jpegQuality(""));
        new LayerElement().trackLayer(target, layerItem);
    }

    /**
     * Same checks as the fragment overload, but with no fragment, and BundleDispatcher does the
     * rendering.
     */
    public final void trackScreen(final Object target, final String str, final String str2, final String str3, final Long l) {
        Intrinsics.checkNotNullParameter(target, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(str3, StringDecoder.jpegQuality(""));
        new BundleDispatcher().render(target, new EventTracker$10(str, str2, str3, l));
    }

    /**
     * onPressed and onDismiss are joined into one EventTracker$3 object, and z is passed on
     * unchanged. The handle returned is whatever BundleDispatcher.renderWith produces.
     */
    public final RenderHandle trackAndRender(final Object target, final String str, final String str2, final String str3, final Long l, final boolean z, final Function1<? super ResultItem, Unit> onPressed, final Function0<Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(target, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(str3, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(onPressed, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(onDismiss, StringDecoder.jpegQuality(""));
        return new BundleDispatcher().renderWith(target, new EventTracker$1(str, str2, str3, l), z, new EventTracker$3(onPressed, onDismiss));
    }

    /**
     * Each set bit in n replaces one argument with null before forwarding to log: 0x2 clears str,
     * 0x10 clears actionItem and 0x20 clears l. For example, n = 0x12 nulls str and actionItem but
     * keeps l; o and o2 play no part in the choice.
     */
    public static void trackDefault$default(EventTracker eventTracker, Object o, String str, String str2, String str3, final ActionItem actionItem, Long l, final int n, final Object o2) {
        ActionItem actionItem2 = actionItem;
        String s = str;
        if ((n & 0x2) != 0x0) {
            s = null;
        }
        if ((n & 0x10) != 0x0) {
            actionItem2 = null;
        }
        Long l2 = l;
        if ((n & 0x20) != 0x0) {
            l2 = null;
        }
        eventTracker.log(o, s, str2, str3, actionItem2, l2);
    }

    /**
     * s, defaultActionItem and n are not checked, so the null values from the masked variant above
     * are allowed here.
     */
    public final void log(final Object o, final String s, final String defaultActionName, final String s2, final ActionItem defaultActionItem, final Long n) {
        Intrinsics.checkNotNullParameter(o, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(defaultActionName, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(s2, StringDecoder.jpegQuality(""));
        new CameraApi().render(o, new EventTracker$2(s, defaultActionName, s2, defaultActionItem, n));
    }

    /**
     * Same shape as trackAndRender, but CameraApi renders it and the result callback receives a
     * Store of ActionEntry. Both callbacks are wrapped together in EventTracker$5.
     */
    public final RenderHandle renderWithItem(final Object o, final String s, final String s2, final String s3, final ActionItem defaultActionItem, final Long n, final boolean b, final Function1<? super Store<ActionEntry>, Unit>
            onResult, final Function0<Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(o, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(s2, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(s3, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(onResult, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(onDismiss, StringDecoder.jpegQuality(""));
        return new CameraApi().renderWith(o, new EventTracker$8(s, s2, s3, defaultActionItem, n), b, new EventTracker$5(onResult, onDismiss));
    }

    /**
     * A new CameraApi is built on each call, so the answer comes from that helper alone.
     */
    public final boolean isEnabled(final Object o) {
        Intrinsics.checkNotNullParameter(o, StringDecoder.jpegQuality(""));
        return new CameraApi().isEnabled(o);
    }

    /**
     * Layer counterpart of renderWithItem: LayerElement renders, and onResult receives a
     * LayerItem.
     */
    public final RenderHandle trackReturn(final Object o, final String s, final String s2, final String s3, final Long n, final boolean b, final Function1<? super LayerItem, Unit>
            onResult, final Function0<Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(o, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(s2, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(s3, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(onResult, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(onDismiss, StringDecoder.jpegQuality(""));
        return new LayerElement().renderWith(o, new EventTracker$4(s, s2, s3, n), b, new EventTracker$6(onResult, onDismiss));
    }

    /**
     * The value from CameraApi.trackScreen is cast to Store<ActionEntry>. The type argument is not
     * checked at run time, so a wrong element type would fail only where entries are read.
     */
    public final Store<ActionEntry> getStore(final Object o) {
        Intrinsics.checkNotNullParameter(o, StringDecoder.jpegQuality(""));
        return (Store<ActionEntry>)new CameraApi().trackScreen(o);
    }

    /**
     * Fire-and-forget layer event. No handle or callbacks are involved, and s and n may be null.
     */
    public final void trackLayer(final Object o, final String s, final String s2, final String s3, final Long n) {
        Intrinsics.checkNotNullParameter(o, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(s2, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(s3, StringDecoder.jpegQuality(""));
        new LayerElement().render(o, new EventTracker$9(s, s2, s3, n));
    }
}
