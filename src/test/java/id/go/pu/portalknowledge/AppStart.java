package id.go.pu.portalknowledge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import id.go.pu.portalknowledge.utils.App;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.ApiServer;

/**
 * The start (not a test): as the host, starts the API stand-in on stubs/portal.json, loads
 * stubs/firebase.json, keeps the account a sign-in would have saved, launches App and MainActivity
 * under Robolectric and prints the texts on the screen, then those of each screen named in the
 * system property "start.open".
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ApiServer server = TestHost.start("stubs/portal.json", "stubs/firebase.json", "u1");
        App app = App.getInstance();
        app.setLogin(true);
        app.setUserId(1);
        app.setFullName("Ani Lestari");
        app.saveData();

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView listNews = activity.findViewById(R.id.listNews);
        TestHost.waitFor(() -> listNews.getChildCount() > 0);
        System.out.println(TestHost.texts(activity.getWindow().getDecorView()));

        // Each name in "start.open" (Knowledge, MyKnowledge, Consultation) taps that button and
        // prints the screen it opens.
        for (String name : System.getProperty("start.open", "").split(",")) {
            if (!name.isEmpty()) {
                activity.findViewById(activity.getResources().getIdentifier("btn" + name, "id", activity.getPackageName())).performClick();
                Intent intent = shadowOf(activity).getNextStartedActivity();
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
                for (int i = 0; i < 40; i++) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                }
                System.out.println("--- " + name + "\n" + TestHost.texts(opened.getWindow().getDecorView()));
            }
        }
        server.stop();
    }
}
