/*
 * Robolectric tests of the splash screen launch. A local HTTP server serves files from
 * stubs/online, and the splash activity fetches the online config into Prefs. The tests then check
 * the stored JSON, the title font, the started background service and the timed hand-off to
 * MainActivity. setUp resets shared state and starts the server, and tearDown stops it so the next
 * test can bind the same fixed port. The privacy-policy test shows that after the link opens a
 * browser intent, the hand-off waits until the screen resumes.
 */
package premium.photo.studio;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.adobe.creativesdk.aviary.internal.cds.CdsService;
import com.pixplicity.easyprefs.library.Prefs;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import premium.photo.studio.activities.MainActivity;
import premium.photo.studio.activities.SplashScreenActivity;
import premium.photo.studio.utils.ConstantUtils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Kept between setUp and tearDown so each test's server is stopped and the fixed port can be
     * bound again.
     */
    private HttpServer server;

    /** The online-config stand-in: files of stubs/online on the app's online_url port. */
    static HttpServer serveOnline() throws IOException {
        // A backlog of 0 takes the system default, and create throws an IOException if the port is
        // still bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", ex -> {
            // The request path is resolved under stubs/online, so GET /online.json returns
            // stubs/online/online.json byte for byte. A missing file makes readAllBytes throw
            // inside the handler before any headers are sent.
            byte[] body = Files.readAllBytes(Paths.get("stubs/online", ex.getRequestURI().getPath()));
            // The content length is the exact byte count, so the client reads a fixed-length body.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return server;
    }

    /** The fetch runs on a real thread and posts back to the main looper. */
    static void awaitOnlineObject() throws InterruptedException {
        // Polls at most 200 times with a 25 ms sleep, about 5 s, until the stored config is
        // non-empty. On timeout it returns silently and leaves the caller's assertion to report
        // the failure.
        for (int i = 0; i < 200 && Prefs.getString(ConstantUtils.Prefs.ONLINE_OBJECT, "").isEmpty(); i++) {
            Thread.sleep(25);
            // Idling the main looper runs the callback the fetch thread posted, which is what
            // writes the preference.
            shadowOf(getMainLooper()).idle();
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetState();
        server = serveOnline();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void launchFetchesConfigAndOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        awaitOnlineObject();

        // The preference must hold the served file's text unchanged, compared as UTF-8.
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/online/online.json")), "UTF-8"),
                Prefs.getString(ConstantUtils.Prefs.ONLINE_OBJECT, ""));
        TextView name = (TextView) splash.findViewById(R.id.app_name);
        assertEquals("fonts/SVN-Amperzand.ttf", shadowOf(name.getTypeface()).getFontDescription().getFamilyName());
        // Service starts are recorded on the application's shadow, not the activity's.
        assertEquals(CdsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Before the delay has passed, no activity has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // After 3000 ms of idling, the splash must have started MainActivity and be finishing.
        TestSupport.idle(3000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyPolicyOpensUrlThenHomeOnReturn() {
        ActivityController<SplashScreenActivity> controller =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        splash.findViewById(R.id.tvPrivacyPolicy).performClick();

        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(splash.getString(R.string.online_privacy_policy), view.getDataString());
        TestSupport.idle(3000);
        // While the browser is in front, the timed hand-off starts nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Coming back from the browser through pause then resume is what starts MainActivity.
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
