/*
 * Starts the stub HTTP server at the app's API base URL, launches the tabs screen and lets the
 * main looper run. It then draws the window into a 480 by 800 bitmap and walks the view tree to
 * print the visible texts. The server is stopped in finally, so it is shut down even when a step
 * fails.
 */
package ad.flow;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apicture.llmmqbz.R;
import com.photo.edit.free.CameraApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.StubServer;

// The program's start (README): the launcher with the stand-in backend up; writes target/screen.png
// and prints the texts on the screen.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        HttpServer server = StubServer.start(CameraApp.getGlobalContext().getString(R.string.api_base_url), StubServer.DATA);
        try {
            TabsActivity activity = Robolectric.buildActivity(TabsActivity.class).setup().get();
            // Sleeps 20 ms and idles the paused main looper a hundred times, about two seconds in
            // all, so that background loads can finish and post their results before drawing.
            for (int i = 0; i < 100; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = activity.getWindow().getDecorView();
            // Measuring and laying out at exactly the bitmap's 480 by 800 makes the drawn area
            // match the bitmap.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            print(root);
        } finally {
            server.stop(0);
        }
    }

    private static void print(View view) {
        // Prints a text view only when some part of it is visible on screen; every other view
        // group is searched depth first through its children.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("screen: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
