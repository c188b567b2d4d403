package id.go.pu.portalknowledge;

import android.widget.ListView;

import id.go.pu.portalknowledge.utils.App;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/**
 * The start (not a test): as the host, starts the API stand-in on stubs/portal.json, loads
 * stubs/firebase.json, keeps the account a sign-in would have saved, launches App and MainActivity
 * under Robolectric and prints the texts on the screen.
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
        server.stop();
    }
}
