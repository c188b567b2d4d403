/*
 * Checks the knowledge detail screen for k1 and its attachments screen on the test API data. The
 * detail tests cover the item's fields, its comments, recommendations that leave out the item
 * itself and Jalan Tol, posting a comment, and the attachment button. The attachment test checks
 * each kind's tab in turn. Each screen is built with the extras its caller sends, and a filled
 * recommendation list is taken as the sign that the detail has loaded.
 */
package id.go.pu.portalknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import id.go.pu.portalknowledge.utils.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeDetailActivityTest extends TestHost {

    /**
     * Builds the screen as the read-more link would, with id_berita and tag, and returns once
     * recommendations have arrived. The other fields are asserted as already filled by then.
     */
    private KnowledgeDetailActivity open() throws InterruptedException {
        Intent intent = new Intent().putExtra("id_berita", "k1").putExtra("tag", "up_to_date");
        KnowledgeDetailActivity activity = Robolectric.buildActivity(KnowledgeDetailActivity.class, intent).setup().get();
        TestHost.waitFor(() -> ((ListView) activity.findViewById(R.id.listRecommend)).getAdapter().getCount() > 0);
        return activity;
    }

    @Test
    public void showsItemCommentsAndRecommendations() throws Exception {
        KnowledgeDetailActivity activity = open();
        assertEquals("Jembatan Beton", ((TextView) activity.findViewById(R.id.tvJudul)).getText().toString());
        assertEquals("2024-01-10 08:00:00", ((TextView) activity.findViewById(R.id.tvDate)).getText().toString());
        // The content is trimmed, so whitespace around the shown text does not matter.
        assertEquals("Beton mutu tinggi", ((TextView) activity.findViewById(R.id.tvContent)).getText().toString().trim());
        assertTrue(TestHost.rows(activity.findViewById(R.id.listComment)).contains("Budi\nSangat berguna"));
        String recommend = TestHost.rows(activity.findViewById(R.id.listRecommend));
        assertTrue(recommend.contains("Jembatan Baja"));
        // Neither the item itself nor Jalan Tol may appear among the recommendations.
        assertFalse(recommend.contains("Jalan Tol") || recommend.contains("Jembatan Beton"));

        // The attachment button passes on the same id_berita.
        activity.findViewById(R.id.btnAttachment).performClick();
        Intent attachments = shadowOf(activity).getNextStartedActivity();
        assertEquals(KnowledgeAttachmentActivity.class.getName(), attachments.getComponent().getClassName());
        assertEquals("k1", attachments.getStringExtra("id_berita"));
    }

    @Test
    public void commentIsPostedInTheAccountsNameAndEmptyOneRefused() throws Exception {
        // The full name is set before opening, so the posted comment carries Ani.
        App.getInstance().setFullName("Ani");
        KnowledgeDetailActivity activity = open();
        ListView comments = activity.findViewById(R.id.listComment);
        // A tap on a comment opens the dialog, as the button does.
        comments.getAdapter().getView(0, null, comments).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText etComment = dialog.findViewById(R.id.etComment);
        assertEquals(10, etComment.getMaxLines());

        // A blank comment shows msg_comment_empty and keeps the dialog open.
        etComment.setText("  ");
        dialog.findViewById(R.id.btnSend).performClick();
        assertEquals(activity.getString(R.string.msg_comment_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        etComment.setText("Perlu contoh hitungan");
        // A real comment closes the dialog, and the list grows from one comment to two once the
        // reply has arrived.
        dialog.findViewById(R.id.btnSend).performClick();
        TestHost.waitFor(() -> comments.getAdapter().getCount() == 2);
        assertTrue(TestHost.rows(comments).contains("Ani\nPerlu contoh hitungan"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachAttachmentTabListsOnlyItsKind() throws Exception {
        Intent intent = new Intent().putExtra("id_berita", "k1");
        KnowledgeAttachmentActivity activity = Robolectric.buildActivity(KnowledgeAttachmentActivity.class, intent).setup().get();
        int[] tabs = {R.id.relExpert, R.id.relDocument, R.id.relFoto, R.id.relVideo, R.id.relAplication};
        String[] rows = {"Ir. Sari\nStruktur\n", "Pedoman.pdf\nDokumen\n", "Foto lapangan\nFoto\n", "Video uji\nVideo\n", "Aplikasi SIM\nAplikasi\n"};
        // Each tab must end up with exactly one row of its own kind, its name then its kind label,
        // each followed by the newline texts adds.
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // rows[i] is copied to a local because the lambda cannot capture the changing loop
            // index.
            String expected = rows[i];
            TestHost.waitFor(() -> TestHost.rows(activity.findViewById(R.id.list)).equals(expected));
        }

        ListView list = activity.findViewById(R.id.list);
        // After the loop the applications tab is still shown; tapping its row opens its link with
        // ACTION_VIEW.
        list.getAdapter().getView(0, null, list).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://files.example/sim", view.getDataString());
    }
}
