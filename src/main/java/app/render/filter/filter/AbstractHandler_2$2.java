package app.render.filter.filter;

import app.render.filter.spring.AdaptableSpring_2;
import app.render.filter.spring.SpringFactory_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AbstractHandler_2$2 extends Lambda<AdaptableSpring_2> implements Function0<AdaptableSpring_2> {
    public static final AbstractHandler_2$2 INSTANCE = new AbstractHandler_2$2();

    public AbstractHandler_2$2() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final AdaptableSpring_2 invoke() {
        // Same first two arguments as AbstractHandler_2$1; only 0.5f and 1.0f differ.
        return SpringFactory_2.create(0.0f, 100.0f, 0.5f, 1.0f);
    }
}
