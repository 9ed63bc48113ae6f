package ui.ui.list.list;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.ui.list.data.render.RenderHandle;

// Presenter of the facade (kind 1, and the base of the other kinds): renders a call for its target, that is logs
// the values that the call's block gives under the presenter's name; renderWith also hands back the handle
// through which the call's result comes.
public class DelegatingRenderer {
    public void render(Object target, Function1<? super RenderHandle, Unit> block) {
        renderWith(target, block, false, null);
    }

    public RenderHandle renderWith(Object target, Function1<? super RenderHandle, Unit> block, boolean cancelable, Function1<?, Unit> result) {
        RenderHandle handle = new RenderHandle(target);
        block.invoke(handle);
        handle.cancelable = cancelable;
        handle.result = result;
        Log.i(getClass().getSimpleName(), handle.toString());
        return handle;
    }
}
