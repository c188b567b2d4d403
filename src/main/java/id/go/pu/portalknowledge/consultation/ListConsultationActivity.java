/*
 * Lists the signed-in user's consultation partners. onCreate shows a blocking progress dialog and
 * listens to "Chatlist/<uid>". Each change refills usersList and calls chatList(). chatList()
 * listens to all of "Users", keeps the profiles whose id matches a Chatlist entry, installs a new
 * adapter and dismisses the dialog. Both listeners are kept in fields so onDestroy can remove
 * them. onResume and onPause pass "online" and "offline" to Status.update, and both back paths
 * finish with the same exit animation.
 */
package id.go.pu.portalknowledge.consultation;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import id.go.pu.portalknowledge.R;
import id.go.pu.portalknowledge.consultation.adapter.ListConsultationAdapter;
import id.go.pu.portalknowledge.consultation.model.Chatlist;
import id.go.pu.portalknowledge.consultation.model.ListConsultationModel;
import id.go.pu.portalknowledge.consultation.service.Status;

import java.util.ArrayList;
import java.util.List;

public class ListConsultationActivity extends AppCompatActivity{

    private ListConsultationAdapter listConsultationAdapter;
    /**
     * Profiles shown in the list; chatList() replaces this list object each time it runs, so an
     * adapter built on an earlier pass keeps its own list.
     */
    private List<ListConsultationModel> mListConsultationModels;
    private ProgressDialog progDialog;

    private RecyclerView listChatt;
    private FirebaseUser fuser;
    private DatabaseReference reference;
    /**
     * Chatlist entries of the signed-in user, refilled on every change of that node; chatList()
     * matches profiles against them by id.
     */
    private List<Chatlist> usersList;
    /**
     * Kept so onDestroy and chatList() can detach them; usersListener stays null until chatList()
     * first runs.
     */
    private ValueEventListener chatlistListener, usersListener;

    private ImageView imgBack;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_consultation);

        tvTitle = findViewById(R.id.tvTitle);

        imgBack = findViewById(R.id.imgBack);

        tvTitle.setText(R.string.title_consultation);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backPressed();
            }
        });


        // This dialog cannot be cancelled, so it stays until the "Users" read in chatList()
        // succeeds or is cancelled, or the "Chatlist" read is cancelled.
        progDialog = new ProgressDialog(ListConsultationActivity.this);
        progDialog.setMessage(getString(R.string.msg_waitting));
        progDialog.setIndeterminate(true);
        progDialog.setCancelable(false);
        progDialog.show();

        listChatt = findViewById(R.id.listChatt);
        // Lets the RecyclerView skip remeasuring itself when the adapter's contents change.
        listChatt.setHasFixedSize(true);
        listChatt.setLayoutManager(new LinearLayoutManager(ListConsultationActivity.this));

        fuser = FirebaseAuth.getInstance().getCurrentUser();

        usersList = new ArrayList<>();

        // The signed-in user's uid picks the node, so a user must be signed in here; the reference
        // is kept so onDestroy can detach chatlistListener from it.
        reference = FirebaseDatabase.getInstance().getReference("Chatlist").child(fuser.getUid());
        chatlistListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Cleared first because the listener delivers the whole node on every change, not
                // just the difference.
                usersList.clear();

                for (DataSnapshot snapshot : dataSnapshot.getChildren())
                {
                    Chatlist chatlist = snapshot.getValue(Chatlist.class);
                    usersList.add(chatlist);
                }

                // Runs only after usersList is refilled, so the profile join always sees the
                // current entries.
                chatList();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progDialog.dismiss();
            }
        });


    }

    private void chatList() {
        mListConsultationModels = new ArrayList<>();

        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users");
        // Only the newest profile join listens, so each change gives one fresh adapter.
        if (usersListener != null) {
            reference.removeEventListener(usersListener);
        }
        usersListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The "Users" listener delivers every profile on any change, so the list is
                // rebuilt from empty each time.
                mListConsultationModels.clear();

                for (DataSnapshot snapshot : dataSnapshot.getChildren()){
                    ListConsultationModel listConsultationModel = snapshot.getValue(ListConsultationModel.class);
                    // A profile is added once per Chatlist entry with the same id, so two entries
                    // for one partner show that partner twice; the work grows as profiles times
                    // entries.
                    for (Chatlist chatlist : usersList){
                        if (listConsultationModel.getId().equals(chatlist.getId())){
                            mListConsultationModels.add(listConsultationModel);
                        }
                    }
                }

                // A new adapter per pass; ischat true makes rows show presence dots and the last
                // message.
                listConsultationAdapter = new ListConsultationAdapter(ListConsultationActivity.this, mListConsultationModels,true);
                listChatt.setAdapter(listConsultationAdapter);

                progDialog.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progDialog.dismiss();
            }
        });

    }

    /**
     * A closed screen stops listening: the adapter's rows are recycled, which drops their "Chats"
     * listeners.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        reference.removeEventListener(chatlistListener);
        if (usersListener != null) {
            FirebaseDatabase.getInstance().getReference("Users").removeEventListener(usersListener);
        }
        listChatt.setAdapter(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While this screen is in front the user is marked online, and marked offline once it is
        // paused.
        Status.update("online");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Status.update("offline");
    }

    private void backPressed() {
        finish();
        overridePendingTransition(R.anim.stay_animation,R.anim.up_bottom);
    }

    @Override
    public void  onBackPressed(){
        // Same exit as the back arrow, so both ways out look alike.
        finish();
        overridePendingTransition(R.anim.stay_animation,R.anim.up_bottom);
    }
}
