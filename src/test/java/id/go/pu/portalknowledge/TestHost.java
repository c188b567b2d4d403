package id.go.pu.portalknowledge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * The host's part that Android would do: starts the API stand-in on a data file, creates Picasso's
 * provider and loads the Firebase tree afresh, signed in as firebaseUid. Tests that extend it get
 * this around each test, on the test data.
 */
public class TestHost {
    private ApiServer server;

    @Before
    public void startHost() throws Exception {
        server = start("src/test/resources/portal-test.json", "src/test/resources/firebase-test.json", "u1");
    }

    @After
    public void stopHost() {
        server.stop();
    }

    public static ApiServer start(String portalJson, String firebaseJson, String firebaseUid) throws Exception {
        ApiServer server = new ApiServer(new File(portalJson).getAbsolutePath());
        System.setProperty("portal.api", server.url());
        System.setProperty("firebase.data", new File(firebaseJson).getAbsolutePath());
        System.setProperty("firebase.uid", firebaseUid);
        reset(Picasso.class, "singleton");
        reset(FirebaseDatabase.class, "instance");
        Robolectric.setupContentProvider(PicassoProvider.class);
        return server;
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The texts of every row of a list, laid out or not. */
    public static String rows(ListView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            text.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return text.toString();
    }

    /** The texts of the shown TextViews under view, a line each. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
