package app.render.filter.filter;

import app.render.filter.spring.AdaptableSpring_2;
import app.render.filter.spring.SpringFactory_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AbstractHandler_2$1 extends Lambda<AdaptableSpring_2> implements Function0<AdaptableSpring_2> {
    public static final AbstractHandler_2$1 INSTANCE = new AbstractHandler_2$1();

    public AbstractHandler_2$1() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final AdaptableSpring_2 invoke() {
        // Differs from AbstractHandler_2$2 only in the last two arguments, 0.4f and 0.8f.
        return SpringFactory_2.create(0.0f, 100.0f, 0.4f, 0.8f);
    }
}
