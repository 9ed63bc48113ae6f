/*
 * A one-argument Kotlin function that turns a raw submit response into a QueryResult through
 * FilterRepository's submit parser, run against the repository it holds.
 */
package app.data.json.util.task;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitResultParser extends Lambda<QueryResult> implements Function1<Object, QueryResult> {
    public final FilterRepository repository;

    @Override
    public final QueryResult invoke(Object obj) {
        return FilterRepository.accessParseSubmitResult(this.repository, obj);
    }

    public SubmitResultParser(FilterRepository repository) {
        super(1);
        this.repository = repository;
    }
}
