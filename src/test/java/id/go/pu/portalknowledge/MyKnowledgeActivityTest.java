/*
 * Checks that MyKnowledgeActivity lists the entries of user 7 from the test API data, colours the
 * status red for PENDING and green for PUBLISH, and opens MyKnowledgeDetailActivity when a row is
 * tapped. The detail's tvDetail shows one labelled field per line.
 */
package id.go.pu.portalknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import id.go.pu.portalknowledge.utils.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyKnowledgeActivityTest extends TestHost {

    @Test
    public void listsTheAccountsEntriesAndOpensTheirDetail() throws Exception {
        // The user id is set before the activity starts, so the screen sees it when it loads.
        App.getInstance().setUserId(7);
        MyKnowledgeActivity activity = Robolectric.setupActivity(MyKnowledgeActivity.class);
        ListView list = activity.findViewById(R.id.list);
        TestHost.waitFor(() -> list.getAdapter().getCount() == 2);

        View pending = list.getAdapter().getView(0, null, list);
        // texts gives each shown TextView's text plus a newline, so this fixes both the values and
        // their order in the row layout.
        assertEquals("Drainase kota\nPENDING\nAir\n2024-01-02\n12x\n2024-01-03\nadmin\n", TestHost.texts(pending));
        assertEquals(activity.getColor(R.color.red), ((TextView) pending.findViewById(R.id.tvStatus)).getCurrentTextColor());
        TextView published = list.getAdapter().getView(1, null, list).findViewById(R.id.tvStatus);
        assertEquals("PUBLISH", published.getText().toString());
        assertEquals(activity.getColor(R.color.green), published.getCurrentTextColor());

        pending.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MyKnowledgeDetailActivity detail = Robolectric.buildActivity(MyKnowledgeDetailActivity.class, intent).setup().get();
        TextView tvDetail = detail.findViewById(R.id.tvDetail);
        TestHost.waitFor(() -> tvDetail.getText().length() > 0);
        String text = tvDetail.getText().toString();
        assertTrue(text, text.startsWith("Tag: air\nDewan Pakar: Dr. Rina\nEmail Pakar: rina@files.example\nJudul: Drainase kota\n"));
        // The detail ends with the Kerja Sama label and no value after it, so an empty field keeps
        // its label.
        assertTrue(text, text.contains("Bidang: SDA\n") && text.endsWith("Lokasi: Bandung\nKerja Sama:"));
    }
}
