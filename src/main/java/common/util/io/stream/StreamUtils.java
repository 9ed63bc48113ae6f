/*
 * Both public methods pass the stream to one private helper.
 */
package common.util.io.stream;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Closes streams quietly: null and failures to close are ignored.
public final class StreamUtils {

    public static void closeInput(InputStream input) {
        close(input);
    }

    public static void closeOutput(OutputStream output) {
        close(output);
    }

    private static void close(Closeable closeable) {
        // Null is skipped, and only IOException is swallowed, so a runtime exception thrown by
        // close still propagates to the caller.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
