package id.go.pu.portalknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import id.go.pu.portalknowledge.consultation.ListConsultationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ApiServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestHost.start("src/test/resources/portal-test.json", "src/test/resources/firebase-test.json", "u1");
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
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
        assertTrue(activity.isFinishing());
    }
}
