/*
 * A no-argument Kotlin function whose invoke builds a fresh FilterRepository on each call, with
 * INSTANCE as the shared factory.
 */
package app.data.json.util.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterRepositoryFactory extends Lambda<FilterRepository> implements Function0<FilterRepository> {
    public static final FilterRepositoryFactory INSTANCE = new FilterRepositoryFactory();

    @Override
    public final FilterRepository invoke() {
        return new FilterRepository();
    }

    public FilterRepositoryFactory() {
        // Arity 0 tells the Kotlin lambda base that invoke takes no arguments.
        super(0);
    }
}
