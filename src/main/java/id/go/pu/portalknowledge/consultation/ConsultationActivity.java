/*
 * Chat screen between the signed-in Firebase user and one partner. The partner's profile under
 * Users is watched for the whole life of the screen, to keep the title on their name. The Chats
 * node is watched only between onResume and onPause, which also set the user's presence to online
 * and offline. Each change under Chats reloads the whole node, keeps the messages exchanged
 * between these two users, and flags the partner's unseen ones as seen. Sending pushes a new
 * message and writes each user into the other's Chatlist.
 */
package id.go.pu.portalknowledge.consultation;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import id.go.pu.portalknowledge.R;
import id.go.pu.portalknowledge.consultation.adapter.MessageAdapter;
import id.go.pu.portalknowledge.consultation.model.Chat;
import id.go.pu.portalknowledge.consultation.model.ListConsultationModel;
import id.go.pu.portalknowledge.consultation.service.Status;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The consultation between the signed-in user and the partner in the "userUid" extra. While the
 * screen is in front, the partner's messages to the user are marked seen as they are shown.
 */
public class ConsultationActivity extends AppCompatActivity {

    /**
     * Both uids are fixed in onCreate; the message filter, the adapter's alignment and the
     * Chatlist paths all depend on them.
     */
    private String myUid;
    private String userUid;
    /**
     * The whole Chats node, shared by all consultations; the filtering by user happens on the
     * client.
     */
    private DatabaseReference chats;
    /**
     * Kept so onPause can remove the same listener that onResume added.
     */
    private ValueEventListener chatsListener;
    private DatabaseReference user;
    private ValueEventListener userListener;
    /**
     * Owned here and read by the adapter; the chats listener clears and refills it on every
     * change.
     */
    private final List<Chat> mChats = new ArrayList<>();
    private MessageAdapter messageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation);

        // Requires a signed-in Firebase user; getCurrentUser returns null otherwise, and this line
        // throws.
        myUid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        userUid = getIntent().getStringExtra("userUid");
        chats = FirebaseDatabase.getInstance().getReference("Chats");

        TextView tvTitle = findViewById(R.id.tvTitle);
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());

        user = FirebaseDatabase.getInstance().getReference("Users").child(userUid);
        // addValueEventListener returns the listener, which is kept so onDestroy can detach it.
        // The title updates whenever the partner's profile changes.
        userListener = user.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                ListConsultationModel user = dataSnapshot.getValue(ListConsultationModel.class);
                // A missing profile gives null, and the title then keeps the text from the layout.
                if (user != null) {
                    tvTitle.setText(user.getFullName());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

        messageAdapter = new MessageAdapter(this, mChats, myUid);
        RecyclerView listMessage = findViewById(R.id.listMessage);
        listMessage.setLayoutManager(new LinearLayoutManager(this));
        listMessage.setAdapter(messageAdapter);

        EditText etMessage = findViewById(R.id.etMessage);
        findViewById(R.id.btnSend).setOnClickListener(view -> {
            // A message of only spaces is ignored, and the field is cleared only after a send.
            String message = etMessage.getText().toString().trim();
            if (!message.isEmpty()) {
                sendMessage(message);
                etMessage.setText("");
            }
        });
    }

    private void sendMessage(String message) {
        HashMap<String, Object> chat = new HashMap<>();
        chat.put("sender", myUid);
        chat.put("receiver", userUid);
        chat.put("message", message);
        chat.put("isseen", false);
        // Only the hour and minute are stored, e.g. 14:05, in the device's time zone; no date.
        chat.put("time", new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        chat.put("type", "text");
        // push() creates a child with a unique key that sorts by creation time, so reading the
        // children in order keeps messages in send order.
        chats.push().setValue(chat);

        // Both users get the other in their Chatlist, so the consultation shows in both lists.
        DatabaseReference chatlist = FirebaseDatabase.getInstance().getReference("Chatlist");
        // Each side's entry is keyed by the other user's uid, so writing it again on every message
        // overwrites it instead of duplicating it.
        HashMap<String, Object> partner = new HashMap<>();
        partner.put("id", userUid);
        chatlist.child(myUid).child(userUid).setValue(partner);
        HashMap<String, Object> me = new HashMap<>();
        me.put("id", myUid);
        chatlist.child(userUid).child(myUid).setValue(me);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Presence is online while the screen is in front; onPause sets it back.
        Status.update("online");

        // Added on every resume and removed on every pause, so one chats listener is attached
        // while the screen is visible.
        chatsListener = chats.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Cleared first because each callback delivers the whole node, not just the
                // change.
                mChats.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Chat chat = snapshot.getValue(Chat.class);
                    // toMe means sent by the partner to this user. Messages in either direction
                    // between the two are kept, and all other consultations are skipped.
                    boolean toMe = chat.getReceiver().equals(myUid) && chat.getSender().equals(userUid);
                    if (toMe || chat.getReceiver().equals(userUid) && chat.getSender().equals(myUid)) {
                        mChats.add(chat);
                    }
                    // Marking a message seen writes back to Chats, which fires this listener
                    // again. On that pass the message is already seen, so the writes stop.
                    if (toMe && !chat.isIsseen()) {
                        chats.child(snapshot.getKey()).child("isseen").setValue(true);
                    }
                }
                messageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removed before going offline, so messages arriving while the screen is paused are not
        // marked seen.
        chats.removeEventListener(chatsListener);
        Status.update("offline");
    }

    /** The partner's name stops being heard once the screen is closed. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        user.removeEventListener(userListener);
    }
}
