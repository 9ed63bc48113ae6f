package app.net.http.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.net.http.task.base.HttpCallback;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {
    private final List<String> calls = new ArrayList<>();

    // HttpTask's constructor needs its hidden charset name, so the task is made without it
    private ResponseHandler handler() throws Exception {
        Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        HttpTask task = (HttpTask) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, HttpTask.class);
        task.retryCount = new AtomicInteger();
        task.params = new HttpTask.BaseWebView(task).setCallback(new HttpCallback() {
            public void onStart() { }
            public void onSuccess(Object result) { calls.add("success " + result); }
            public void onError(int code, String message) { calls.add("error " + message + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the main thread")); }
            public void onFinish() { calls.add("finish"); }
        });
        return new ResponseHandler(task);
    }

    private static Response response(int code, long length, String text) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(ResponseBody.create(MediaType.get("text/plain; charset=utf-8"), length, new Buffer().writeUtf8(text))).build();
    }

    @Test
    public void errorStatusIsReportedAsAnError() throws Exception {
        handler().onResponse(null, response(404, 7, "missing"));
        assertEquals(Arrays.asList("error 404 missing", "finish"), calls);
    }

    @Test
    public void bodyCutShortOffTheMainThreadIsReportedOnIt() throws Exception {
        ResponseHandler handler = handler();
        Thread network = new Thread(() -> handler.onResponse(null, response(200, 100, "cut")));
        network.start();
        network.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("error Content-Length (100) and stream length (3) disagree", "finish"), calls);
    }
}
