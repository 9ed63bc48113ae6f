/*
 * Runs StickerItemSetupSuspend as a coroutine body against the stub server and checks that it
 * returns the response body as raw text.
 */
package app.lib.pair.StickerItem.lib.coroutines;

import static org.junit.Assert.assertEquals;

import com.apicture.llmmqbz.R;
import com.photo.edit.free.CameraApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class StickerItemSetupSuspendTest {
    @Test
    public void blockReturnsTheFetchedText() throws Exception {
        HttpServer server = StubServer.start(CameraApp.getGlobalContext().getString(R.string.api_base_url), StubServer.DATA);
        try {
            // The object itself is handed to runBlocking as the block to run.
            Object text = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new StickerItemSetupSuspend("animals", 2, false, null, null));
            // The expected value is the JSON text as a string, not parsed objects.
            assertEquals("{\"\":{\"\":[{\"\":101},{\"\":102}]}}", text);
        } finally {
            // Stopping in finally frees the server even when the call or the assertion fails.
            server.stop(0);
        }
    }
}
