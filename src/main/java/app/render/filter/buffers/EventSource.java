package app.render.filter.buffers;

import java.util.ArrayList;
import java.util.List;

public final class EventSource {

    // Applies the given transform to every handler and collects the results in order.
    public static final List<AbstractHandler> applyAll(AbstractHandler[] handlers, StringDecoder transform) {
        // Presized to the input; results keep handler order, and an empty array gives an empty
        // list.
        ArrayList<AbstractHandler> list = new ArrayList<>(handlers.length);

        for (AbstractHandler handler : handlers) {
            list.add(handler.apply(transform));
        }

        return list;
    }
}
