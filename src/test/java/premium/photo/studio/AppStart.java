/*
 * Boots the launcher flow under Robolectric with native graphics on a fixed 360x640 dp xhdpi
 * screen, against a local server from LaunchTest that answers the online request. It starts the
 * splash activity, waits through LaunchTest for the online object, and screenshots the splash. It
 * then lets 3000 ms pass, checks that the next started activity is MainActivity, and builds
 * MainActivity from that same intent for a second screenshot. The server is stopped in finally, so
 * a failed assertion does not leave it running.
 */
package premium.photo.studio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import premium.photo.studio.activities.MainActivity;
import premium.photo.studio.activities.SplashScreenActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start: boots the launcher screen, lets the splash pass, follows it home; a screenshot of each under target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = LaunchTest.serveOnline();
        try {
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            LaunchTest.awaitOnlineObject();
            screenshot(splash, "splash");
            // The 3000 ms must cover the splash delay, or getNextStartedActivity returns null and
            // the next line fails.
            TestSupport.idle(3000);
            Intent home = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            screenshot(Robolectric.buildActivity(MainActivity.class, home).setup().get(), "home");
        } finally {
            server.stop(0);
        }
    }

    /** Lets images loading on worker threads arrive, then draws the window into target/screens/NAME.png. */
    private static void screenshot(Activity activity, String name) throws Exception {
        // Twenty rounds of a 50 ms sleep plus a 50 ms idle give about one second, so results from
        // other threads have time to reach the main thread and be drawn.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            TestSupport.idle(50);
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; at xhdpi (2x) a full 360x640 dp window
        // is 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
