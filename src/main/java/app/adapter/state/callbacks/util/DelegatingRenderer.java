/*
 * Callback contract for rendering a list whose elements may be of any type.
 */
package app.adapter.state.callbacks.util;

import java.util.List;

public interface DelegatingRenderer {
    void render(List<? extends Object> items);
}
