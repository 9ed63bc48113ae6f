/*
 * A one-argument Kotlin function that turns a raw response object into a QueryResult by passing
 * it, with the repository it holds, to FilterRepository's query parser.
 */
package app.data.json.util.task;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QueryResultParser extends Lambda<QueryResult> implements Function1<Object, QueryResult> {
    public final FilterRepository repository;

    @Override
    public final QueryResult invoke(Object obj) {
       return FilterRepository.accessParseQueryResult(this.repository, obj);
    }

    public QueryResultParser(FilterRepository repository) {
        super(1);
        this.repository = repository;
    }
}
