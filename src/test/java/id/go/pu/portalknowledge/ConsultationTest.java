/*
 * Drives the consultation list and chat screens under Robolectric against the Firebase tree
 * TestHost loads before each test, signed in as u1. Each test acts on a screen, then checks the
 * database by reading paths back with a listener and checks the views by building list rows
 * through their adapters. The main looper is idled after each action, because listener results and
 * list updates only arrive once queued main-looper work has run. Asserts made before idling would
 * see the old state.
 */
package id.go.pu.portalknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import id.go.pu.portalknowledge.consultation.ConsultationActivity;
import id.go.pu.portalknowledge.consultation.ListConsultationActivity;
import id.go.pu.portalknowledge.consultation.model.Chatlist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsultationTest extends TestHost {

    /**
     * Runs the tasks queued on the main looper that are due now, without moving the clock on.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the value at path as a listener delivers it once the looper has run. The one-element
     * array lets the anonymous listener hand the snapshot out. If no callback has run by then, the
     * result is null.
     */
    private static DataSnapshot read(String path) {
        DataSnapshot[] snapshot = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                snapshot[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
        idle();
        return snapshot[0];
    }

    /**
     * Builds a fresh row for position through the adapter, as the list would. It then idles, so
     * that work queued while binding has run before the row is inspected.
     */
    private static View row(ListConsultationActivity activity, int position) {
        ListView list = activity.findViewById(R.id.listChatt);
        View row = list.getAdapter().getView(position, null, list);
        idle();
        return row;
    }

    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void listShowsMyPartnersWithLastMessageAndStateAndDeletes() {
        ListConsultationActivity activity = Robolectric.setupActivity(ListConsultationActivity.class);
        idle();
        ListView list = activity.findViewById(R.id.listChatt);
        // u1's chat list in the test tree holds two partners, so there are two rows.
        assertEquals(2, list.getAdapter().getCount());

        View budi = row(activity, 0);
        // texts skips views that are not VISIBLE, so a row reads as name, last message and time.
        // imgStatus is GONE on Budi's row while Citra's shows the read icon, and img_on versus
        // img_off shows each partner's presence.
        assertEquals("Budi\nHalo dok\n09:00\n", TestHost.texts(budi));
        assertEquals(View.GONE, shown(budi, R.id.imgStatus));
        assertEquals(View.VISIBLE, shown(budi, R.id.img_on));

        View citra = row(activity, 1);
        assertEquals("Citra\nTerima kasih\n10:00\n", TestHost.texts(citra));
        assertEquals(R.drawable.ic_chatt_read, shadowOf(((ImageView) citra.findViewById(R.id.imgStatus)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, shown(citra, R.id.img_off));

        // A long press opens the row's item dialog. Item 0 deletes the partner: Chatlist/u1/u2
        // must read back null and the list must drop to one row.
        budi.performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertNull(read("Chatlist/u1/u2").getValue(Chatlist.class));
        assertEquals(1, list.getAdapter().getCount());
        // Only the first six characters, the name and its newline, are compared.
        assertEquals("Citra\n", TestHost.texts(row(activity, 0)).substring(0, 6));
    }

    /** How many listeners the Firebase stand-in holds. */
    private static int listeners() throws Exception {
        // Reads the private listeners field by reflection, so this relies on that field's name and
        // on it holding a List.
        Field listeners = FirebaseDatabase.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        return ((List<?>) listeners.get(FirebaseDatabase.getInstance())).size();
    }

    @Test
    public void screensDropTheirListenersOnRecycleChangeAndClose() throws Exception {
        // The count is taken before any screen opens, so equality afterwards shows each screen
        // removed every listener it added.
        int before = listeners();
        ActivityController<ListConsultationActivity> controller = Robolectric.buildActivity(ListConsultationActivity.class).setup();
        ListConsultationActivity activity = controller.get();
        idle();
        ListView list = activity.findViewById(R.id.listChatt);
        View recycled = row(activity, 0);
        // Passing the row built for position 0 back in as convertView takes the adapter's recycle
        // path. The text must switch to Citra's, and what the row listened to for position 0 must
        // not stay registered.
        list.getAdapter().getView(1, recycled, list);
        idle();
        assertEquals("Citra\nTerima kasih\n10:00\n", TestHost.texts(recycled));
        // A write the list listens to, made while the screen is open, so the count after destroy
        // also covers listeners added in reaction to a change.
        FirebaseDatabase.getInstance().getReference("Chatlist/u1/u2/id").setValue("u2");
        idle();
        controller.pause().stop().destroy();
        idle();
        assertEquals(before, listeners());

        // The chat screen for u2 goes through its whole lifecycle with no user action and must
        // leave the count unchanged as well.
        Robolectric.buildActivity(ConsultationActivity.class, new Intent().putExtra("userUid", "u2")).setup().pause().stop().destroy();
        idle();
        assertEquals(before, listeners());
    }

    @Test
    public void chatMarksSeenSendsAndKeepsPresence() {
        // userUid names the chat partner; the title must show that user's name, Budi.
        Intent intent = new Intent().putExtra("userUid", "u2");
        ActivityController<ConsultationActivity> controller = Robolectric.buildActivity(ConsultationActivity.class, intent).setup();
        ConsultationActivity activity = controller.get();
        idle();
        assertEquals("Budi", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        ListView messages = activity.findViewById(R.id.listMessage);
        assertEquals("Halo dok\n09:00\n", TestHost.rows(messages));
        // Opening the chat marks the partner's message seen and sets u1's status to online.
        assertEquals(true, read("Chats/-000000000000001/isseen").getValue(Boolean.class));
        assertEquals("online", read("Users/u1/status").getValue(String.class));

        TextView etMessage = activity.findViewById(R.id.etMessage);
        // A message of only a space is not sent. Only the second send counts, so the message list
        // grows from one row to two.
        etMessage.setText(" ");
        activity.findViewById(R.id.btnSend).performClick();
        etMessage.setText("Apa kabar");
        activity.findViewById(R.id.btnSend).performClick();
        idle();
        assertEquals(2, messages.getAdapter().getCount());
        assertTrue(TestHost.rows(messages).startsWith("Halo dok\n09:00\nApa kabar\n"));
        int chats = 0;
        for (DataSnapshot ignored : read("Chats").getChildren()) {
            chats++;
        }
        assertEquals(4, chats);
        // A send writes both sides' Chatlist entries, each holding the other user's id.
        assertEquals("u1", read("Chatlist/u2/u1").getValue(Chatlist.class).getId());
        assertEquals("u2", read("Chatlist/u1/u2").getValue(Chatlist.class).getId());

        // Pausing the chat must set u1 offline.
        controller.pause();
        idle();
        assertEquals("offline", read("Users/u1/status").getValue(String.class));

        // A list opened afterwards shows the new last message in Budi's row with
        // ic_chatt_received, not the read icon Citra's row had.
        ListConsultationActivity list = Robolectric.setupActivity(ListConsultationActivity.class);
        idle();
        View budi = row(list, 0);
        assertTrue(TestHost.texts(budi).startsWith("Budi\nApa kabar\n"));
        assertEquals(R.drawable.ic_chatt_received, shadowOf(((ImageView) budi.findViewById(R.id.imgStatus)).getDrawable()).getCreatedFromResId());
    }
}
