package app.cache.store.internal.download.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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

import app.cache.store.internal.download.DownloadFinishedEvent;
import app.cache.store.internal.download.data.resource.ResourceList;
import app.cache.store.internal.download.task.DownloadListener;
import app.util.download.DownloadTask;
import backend.StubServer;
import shared.event.bus.EventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class ListBindingTest {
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

    private void download(String url) throws InterruptedException {
        ResourceList.ResourceItem item = new ResourceList.ResourceItem();
        item.id = "7";
        item.name = "resource";
        item.type = 3;
        item.url = url;
        new ListBinding().show(context, item, "key", new DownloadListener() {
            public void onProgress(int progress) { calls.add(progress); }
            public void onStart(DownloadTask task) { calls.add("start"); }
            public void onFinish(DownloadTask task) { calls.add(task); }
            public void onFailure(DownloadTask task) { calls.add("failure"); }
        });
        for (int i = 0; i < 200 && !(calls.contains("failure") || calls.stream().anyMatch(DownloadTask.class::isInstance)); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void resourceDownloadReportsClampedProgressAndFinishesAt100() throws Exception {
        List<Object> events = new ArrayList<>();
        EventDispatcher.getInstance().register(events::add);
        download("files/resource.txt");
        // the stand-in streams with no length given, so the raw progress is negative
        DownloadTask task = (DownloadTask) calls.get(3);
        assertEquals(Arrays.asList("start", 0, 100, task), calls);
        assertEquals(Files.readAllLines(new File("stubs/backend/files/resource.txt").toPath()), Files.readAllLines(new File(task.getTargetFilePath()).toPath()));
        assertEquals(task.getTargetFilePath(), ((DownloadFinishedEvent) events.get(0)).localPath);
    }

    @Test
    public void serverErrorReportsFailure() throws Exception {
        download("files/missing.txt");
        assertEquals(Arrays.asList("start", "failure"), calls);
    }
}
