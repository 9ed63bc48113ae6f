/*
 * The loading state, shared as one INSTANCE because it holds no data.
 */
package app.feature;

public final class LoadingState extends ListState {
    public static final LoadingState INSTANCE = new LoadingState();
}
