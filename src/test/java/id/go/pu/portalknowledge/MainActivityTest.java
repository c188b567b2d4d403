/*
 * Checks MainActivity's three buttons, its news list and the news detail screen against the test
 * API data. click taps a button and returns the intent Robolectric recorded for the next started
 * activity, whose component names the target screen.
 */
package id.go.pu.portalknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import id.go.pu.portalknowledge.consultation.ListConsultationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestHost {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private Intent click(int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        assertEquals(MyKnowledgeActivity.class.getName(), click(R.id.btnMyKnowledge).getComponent().getClassName());
        assertEquals(ListConsultationActivity.class.getName(), click(R.id.btnConsultation).getComponent().getClassName());
        assertEquals(KnowledgeActivity.class.getName(), click(R.id.btnKnowledge).getComponent().getClassName());
        // At least one of the clicks has finished MainActivity as it opened the next screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newsAreListedNewestFirstAndOpenTheirDetail() throws Exception {
        ListView listNews = activity.findViewById(R.id.listNews);
        // Two news items; the first row's texts must be Rapat kerja then Rapat tahunan.
        TestHost.waitFor(() -> listNews.getAdapter().getCount() == 2);
        assertTrue(TestHost.rows(listNews).startsWith("Rapat kerja\nRapat tahunan\n"));

        // Row 1 is the item with id n1. Its detail screen shows title, date and content in that
        // order.
        listNews.getAdapter().getView(1, null, listNews).findViewById(R.id.linReadMore).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("n1", intent.getStringExtra("id_berita"));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        TextView tvContent = detail.findViewById(R.id.tvContent);
        TestHost.waitFor(() -> tvContent.getText().length() > 0);
        assertTrue(TestHost.texts(detail.getWindow().getDecorView()).contains("Banjir surut\n2024-04-01 07:00:00\nAir surut"));
    }

    @Test
    public void unknownNewsShowsTheErrorToast() throws Exception {
        // n9 has no entry in the test data, so the detail screen shows msg_error instead.
        Intent intent = new Intent().putExtra("id_berita", "n9");
        Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        TestHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.msg_error), ShadowToast.getTextOfLatestToast());
    }
}
