/*
 * A one-argument Kotlin function object that, for each SubscriptionItem it receives, first unbinds
 * the item from the current IdBinding when that binding's ids contain the item's id. It then emits
 * the item through the EventSource and calls the ActionCallback's dispatch and finish steps, in
 * that order.
 */
package app.client.core.feature.subscription;

import java.util.List;

import app.client.core.feature.event.EventSource;
import app.client.core.feature.action.SubscriptionItem;
import app.client.core.feature.binding.BindingHolder;
import app.client.core.feature.binding.IdBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * 派发闭包
 */
public final class SubscriptionDispatcher extends Lambda implements Function1 {
    public final EventSource source;
    public final ActionCallback callback;

    public SubscriptionDispatcher(EventSource source, ActionCallback callback) {
        // Arity one for the Lambda base, matching Function1.
        super(1);
        this.source = source;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object p) {
        // Any argument that is not an SubscriptionItem throws ClassCastException.
        this.handle((SubscriptionItem) p);
        // Unit stands in for a void result.
        return Unit.INSTANCE;
    }

    public final void handle(SubscriptionItem fragment) {
        // 若当前绑定的 id 列表包含该片段的 id，则解除其绑定
        IdBinding current = BindingHolder.INSTANCE.current();
        List<Long> ids = current == null ? null : current.getIds();
        // A null binding or null id list becomes empty, so contains is false and nothing is
        // unbound.
        if (ids == null) {
            ids = CollectionsKt.emptyList();
        }
        if (ids.contains(fragment.getId())) {
            // The current binding is read again and null-checked before unbinding.
            current = BindingHolder.INSTANCE.current();
            if (current != null) {
                current.unbind(fragment);
            }
        }
        // 执行源事件发射
        source.emit(fragment);
        // 派发行为
        ActionCallback.dispatch(callback, fragment);
        // 派发完成
        ActionCallback.finish(callback);
    }
}
