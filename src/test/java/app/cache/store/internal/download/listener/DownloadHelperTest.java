/*
 * Robolectric tests for DownloadHelper against a stub HTTP server that is started before and
 * stopped after each test at the app's API base URL. A shared listener records each callback in
 * calls: "start", each progress integer, the finished DownloadTask, or "failure". await polls
 * until a task or a failure shows up. Together these check the callback order, the file written,
 * the event posted on the dispatcher, the analytics log entry and the record kept in the downloads
 * preferences.
 */
package app.cache.store.internal.download.listener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.apicture.llmmqbz.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.cache.store.internal.download.DownloadFinishedEvent;
import app.cache.store.internal.download.data.DownloadItem;
import app.cache.store.internal.download.data.StickerList;
import app.cache.store.internal.download.data.resource.ResourceList;
import app.cache.store.internal.download.task.DownloadListener;
import app.util.download.DownloadTask;
import backend.StubServer;
import sdk.analytics.events.tracking.EventLog;
import shared.event.bus.EventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> calls = new ArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(context.getString(R.string.api_base_url), StubServer.DATA);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * The recording order matters: the tests read the finished task as the last entry and the
     * final progress as the entry before it.
     */
    private final DownloadListener listener = new DownloadListener() {
        public void onProgress(int progress) { calls.add(progress); }
        public void onStart(DownloadTask task) { calls.add("start"); }
        public void onFinish(DownloadTask task) { calls.add(task); }
        public void onFailure(DownloadTask task) { calls.add("failure"); }
    };

    /**
     * Fills in the fields a download needs: id "7", a type number and a URL relative to the
     * server.
     */
    private static <T extends DownloadItem> T item(T item, int type, String url) {
        item.id = "7";
        item.name = "resource";
        item.type = type;
        item.url = url;
        return item;
    }

    private void await() throws InterruptedException {
        // Stops as soon as any DownloadTask or "failure" is recorded, or after 200 rounds of 25
        // ms; the main looper is idled so callbacks posted to it can run.
        for (int i = 0; i < 200 && !(calls.contains("failure") || calls.stream().anyMatch(DownloadTask.class::isInstance)); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void resourceDownloadReportsProgressOfItsBuffersAndFinishesAt100() throws Exception {
        // The default server is swapped for one serving a temp directory with a 40960-byte file (5
        // × 8192), large enough to be reported over several buffers.
        server.stop(0);
        File backend = Files.createTempDirectory("backend").toFile();
        File resource = new File(backend, "files/resource.txt");
        resource.getParentFile().mkdirs();
        Files.write(resource.toPath(), new byte[5 * 8192]);
        server = StubServer.start(context.getString(R.string.api_base_url), new File(backend, "items.json").getPath());
        List<Object> events = new ArrayList<>();
        EventDispatcher.getInstance().register(events::add);
        new DownloadHelper().downloadResource(context, item(new ResourceList.ResourceItem(), 3, "files/resource.txt"), "key", listener);
        await();
        DownloadTask task = (DownloadTask) calls.get(calls.size() - 1);
        assertEquals("start", calls.get(0));
        assertEquals(100, calls.get(calls.size() - 2));
        // At least one value strictly between 0 and 100 must come before the first 100, which
        // shows progress was reported in steps.
        assertTrue(calls.subList(1, calls.indexOf(100)).stream().anyMatch(p -> (int) p > 0 && (int) p < 100));
        // The downloaded file must match the served bytes exactly.
        assertArrayEquals(Files.readAllBytes(resource.toPath()), Files.readAllBytes(new File(task.getTargetFilePath()).toPath()));
        assertEquals(task.getTargetFilePath(), ((DownloadFinishedEvent) events.get(0)).localPath);
        // The latest analytics entry must start with "download", the type 3 and the id 7.
        assertEquals(Arrays.asList("download", "3", "7"), EventLog.sent.get(EventLog.sent.size() - 1).subList(0, 3));
        SharedPreferences records = context.getSharedPreferences("downloads", Context.MODE_PRIVATE);
        // The record may appear only after onFinish, so this polls for up to about 5 s for the key
        // "3/7", type then id, without idling the looper.
        for (int i = 0; i < 200 && records.getString("3/7", null) == null; i++) {
            Thread.sleep(25);
        }
        assertEquals(task.getTargetFilePath(), records.getString("3/7", null));
    }

    @Test
    public void stickerPackIsUnpackedBeforeItCountsAsFinished() throws Exception {
        // The sticker item has type 1100000 and a zip URL; the finish callback must come only
        // after the zip is unpacked into the target path with "_files" appended.
        new DownloadHelper().downloadSticker(context, item(new StickerList.StickerItem(), 1100000, "files/stickers.zip"), "key", listener);
        await();
        DownloadTask task = (DownloadTask) calls.get(calls.size() - 1);
        assertEquals(100, calls.get(calls.size() - 2));
        assertTrue(new File(task.getTargetFilePath() + "_files", "sticker.txt").isFile());
    }

    @Test
    public void eachOfTwoDownloadsAtOnceFinishesAtItsOwnListener() throws Exception {
        List<Object> second = new ArrayList<>();
        DownloadHelper helper = new DownloadHelper();
        helper.downloadResource(context, item(new ResourceList.ResourceItem(), 3, "files/resource.txt"), "key", listener);
        // Two downloads of the same file, with types 3 and 4, run through one helper, each with
        // its own listener.
        helper.downloadResource(context, item(new ResourceList.ResourceItem(), 4, "files/resource.txt"), "key", new DownloadListener() {
            public void onProgress(int progress) { }
            public void onStart(DownloadTask task) { }
            public void onFinish(DownloadTask task) { second.add(task.type); }
            public void onFailure(DownloadTask task) { second.add("failure"); }
        });
        await();
        // await waits only on the first listener, so the second one is polled separately.
        for (int i = 0; i < 200 && second.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each listener must receive only its own finished task: type 3 for the first and type 4
        // for the second.
        assertEquals(Arrays.asList(3), calls.stream().filter(DownloadTask.class::isInstance).map(t -> ((DownloadTask) t).type).collect(Collectors.toList()));
        assertEquals(Arrays.asList(4), second);
    }

    @Test
    public void serverErrorReportsFailure() throws Exception {
        // The file is missing on the server, so the listener gets "start" and then "failure", with
        // no progress in between.
        new DownloadHelper().downloadResource(context, item(new ResourceList.ResourceItem(), 3, "files/missing.txt"), "key", listener);
        await();
        assertEquals(Arrays.asList("start", "failure"), calls);
    }
}
