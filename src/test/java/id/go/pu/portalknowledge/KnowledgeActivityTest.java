/*
 * Exercises KnowledgeActivity on the test API data: the order of its two tabs, the read-more link
 * to the detail screen, the saved token, and how permission results turn into log entries. Lists
 * are awaited with TestHost.waitFor because they fill only after the looper has run the replies.
 */
package id.go.pu.portalknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import id.go.pu.portalknowledge.utils.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeActivityTest extends TestHost {
    private KnowledgeActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(KnowledgeActivity.class);
    }

    /**
     * Waits until the list exists and holds all three test entries. The view is then looked up
     * again, because the one found inside the lambda is local to it.
     */
    private ListView shownList() throws InterruptedException {
        TestHost.waitFor(() -> {
            ListView list = activity.findViewById(R.id.list);
            return list != null && list.getAdapter().getCount() == 3;
        });
        return activity.findViewById(R.id.list);
    }

    /**
     * Fails, with the full text as message, when any adjacent pair of titles is out of order.
     */
    private static void assertOrder(String text, String... titles) {
        for (int i = 1; i < titles.length; i++) {
            assertTrue(text, text.indexOf(titles[i - 1]) < text.indexOf(titles[i]));
        }
    }

    @Test
    public void tabsListNewestThenMostRead() throws Exception {
        assertOrder(TestHost.rows(shownList()), "Jalan Tol", "Jembatan Baja", "Jembatan Beton");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dividerUpToDate).getVisibility());

        activity.findViewById(R.id.relPopular).performClick();
        // The popular tab reloads the list. Waiting for its first row keeps the newest-first rows
        // still on screen from being asserted.
        TestHost.waitFor(() -> TestHost.rows(activity.findViewById(R.id.list)).startsWith("Jembatan Baja"));
        assertOrder(TestHost.rows(shownList()), "Jembatan Baja", "Jembatan Beton", "Jalan Tol");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dividerPopular).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.dividerUpToDate).getVisibility());
    }

    @Test
    public void readMoreOpensDetailWithIdAndTag() throws Exception {
        ListView list = shownList();
        // Row 0 in newest order is Jalan Tol, whose id is k2. The tag records the tab the row came
        // from.
        list.getAdapter().getView(0, null, list).findViewById(R.id.linReadMore).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(KnowledgeDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("k2", intent.getStringExtra("id_berita"));
        assertEquals("up_to_date", intent.getStringExtra("tag"));
    }

    @Test
    public void tokenIsFetchedAndSaved() throws Exception {
        // Blanking the in-memory token and reading it back shows the fetched token was also saved.
        TestHost.waitFor(() -> !App.getInstance().getToken().isEmpty());
        String token = App.getInstance().getToken();
        App.getInstance().setToken("");
        App.getInstance().readData();
        assertEquals(token, App.getInstance().getToken());
    }

    @Test
    public void permissionOutcomesReachTheirCallbacks() {
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        // Opening the activity asked for four permissions in one request.
        assertEquals(4, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);

        // 0 and -1 are PackageManager's granted and denied values, so these three calls give all,
        // some and none granted.
        activity.onRequestPermissionsResult(1, asked, new int[]{0, 0});
        activity.onRequestPermissionsResult(1, asked, new int[]{0, -1});
        activity.onRequestPermissionsResult(1, asked, new int[]{-1, -1});
        // Without a rationale the two refusals log never-ask-again; with one set for CAMERA the
        // same refusals log denied. The expected order mirrors the cases of
        // PermissionUtils.onRequestPermissionsResult.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        activity.onRequestPermissionsResult(1, asked, new int[]{-1, -1});

        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only tags starting with PERMISSION are kept, in the order they were logged.
            if (item.tag.startsWith("PERMISSION")) {
                logged.append(item.tag).append(' ').append(item.msg).append(';');
            }
        }
        assertEquals("PERMISSION GRANTED;PERMISSION PARTIALLY GRANTED;PERMISSION NEVER ASK AGAIN;PERMISSION DENIED;", logged.toString());
    }
}
