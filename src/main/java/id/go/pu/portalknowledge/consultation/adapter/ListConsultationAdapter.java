/*
 * Binds partner profiles to list rows, showing name and picture. When ischat is true, each row
 * also gets presence dots and a live last-message preview, filtered from the whole "Chats" node to
 * this pair of users. A tap opens ConsultationActivity for the partner, and a long press offers to
 * delete the partner's Chatlist entry. The "Chats" listener returned by lastMessage is stored on
 * the holder so onViewRecycled can detach it. lastMessage keeps its findings in adapter fields
 * that every row's listener writes.
 */
package id.go.pu.portalknowledge.consultation.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import id.go.pu.portalknowledge.R;
import id.go.pu.portalknowledge.consultation.ConsultationActivity;
import id.go.pu.portalknowledge.consultation.model.Chat;
import id.go.pu.portalknowledge.consultation.model.ListConsultationModel;

import java.util.List;

public class ListConsultationAdapter extends RecyclerView.Adapter<ListConsultationAdapter.ViewHolder> {

    private List<ListConsultationModel> mListConsultationModels;
    private Activity activity;
    /**
     * When false, rows hide the message preview and both presence dots, and no "Chats" listener is
     * added.
     */
    private boolean ischat;

    /**
     * Created anew by each deleteUsr call.
     */
    private ProgressDialog progDialog;
    /**
     * Details of the last matching message found in a "Chats" pass; lastMessage resets them when
     * it attaches a listener.
     */
    String theLastMessage,theLastTime,theLastType,sender;

    Boolean theLastIssen;

    FirebaseUser fuser;


    public ListConsultationAdapter(Activity activity, List<ListConsultationModel> mListConsultationModels, boolean ischat){
        this.mListConsultationModels = mListConsultationModels;
        this.activity = activity;
        this.ischat = ischat;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_list_consultation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mListConsultationModels.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ListConsultationModel listConsultationModel = mListConsultationModels.get(position);

        // Refreshed on every bind; deleteUsr reads it to build the path it removes.
        fuser = FirebaseAuth.getInstance().getCurrentUser();

        holder.tvFullName.setText(listConsultationModel.getFullName());
        // An image URL of "-" marks a profile with no picture, which gets the bundled placeholder
        // instead of a network load.
        if (listConsultationModel.getImageURL().equals("-")){
            holder.imgUser.setImageResource(R.drawable.user_dummy);
        } else {
            Picasso.get().load(listConsultationModel.getImageURL()).into(holder.imgUser);
        }

        if (ischat){
            //cek pesan terakhir
            holder.chatsListener = lastMessage(listConsultationModel.getId(), holder.imgView, holder.tvMessage, holder.imgStatus, holder.tvTime );
        } else {
            holder.tvMessage.setVisibility(View.GONE);
        }

        if (ischat){
            // Any status other than "online" shows the offline dot.
            if (listConsultationModel.getStatus().equals("online")){
                holder.img_on.setVisibility(View.VISIBLE);
                holder.img_off.setVisibility(View.GONE);
            } else {
                holder.img_on.setVisibility(View.GONE);
                holder.img_off.setVisibility(View.VISIBLE);
            }
        } else {
                holder.img_on.setVisibility(View.GONE);
                holder.img_off.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ConsultationActivity.class);
                // The conversation screen receives the partner's id under "userUid".
                intent.putExtra("userUid",listConsultationModel.getId());
                activity.startActivity(intent);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the first option calls deleteUsr; the second, or dismissing the dialog,
                // changes nothing.
                CharSequence options[] = new CharSequence[] {"Hapus", "Batal"};

                AlertDialog.Builder create = new AlertDialog.Builder(holder.itemView.getContext());
                create.setTitle("Hapus konsultasi dengan \"" + mListConsultationModels.get(position).getFullName() + "\"?");
                create.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0){
                            deleteUsr(position,holder);
                        }
                    }
                });
                create.show();
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });

    }

    /**
     * A recycled row stops hearing "Chats" for the partner it showed before.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        if (holder.chatsListener != null) {
            FirebaseDatabase.getInstance().getReference("Chats").removeEventListener(holder.chatsListener);
            holder.chatsListener = null;
        }
    }

    private ValueEventListener lastMessage(final String userid, final ImageView imgView, final TextView last_msg, final ImageView imgStatus, final TextView tvTime) {

        theLastMessage = "-";
        theLastIssen = false;
        theLastTime = "";
        theLastType="";


        sender = "";
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Chats");
        // Returned so the caller can store it on the holder. The listener receives the whole
        // "Chats" node whenever any chat changes.
        return reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()){
                    imgStatus.setVisibility(View.GONE);
                    imgView.setVisibility(View.GONE);
                    Chat chat = snapshot.getValue(Chat.class);
                    if (firebaseUser != null && chat != null){
                        // && binds tighter than ||, so a chat matches when it went from the user
                        // to this partner or from this partner to the user. Each match overwrites
                        // the fields, so the last matching child in snapshot order wins.
                        if (chat.getReceiver().equals(userid) && chat.getSender().equals(firebaseUser.getUid()) || chat.getReceiver().equals(firebaseUser.getUid()) && chat.getSender().equals(userid)){
                            sender = chat.getSender();
                            theLastMessage = chat.getMessage();
                            theLastIssen = chat.isIsseen();
                            theLastTime = chat.getTime();
                            theLastType=chat.getType();
                        }
                    }
                }

                // "-" means no match was found in this pass and shows "Belum ada pesan"; a real
                // message whose text is exactly "-" lands here too.
                switch (theLastMessage){
                    case "-":
                        imgView.setVisibility(View.GONE);
                        imgStatus.setVisibility(View.GONE);
                        tvTime.setVisibility(View.GONE);
                        last_msg.setText("Belum ada pesan");
                        break;

                    default:
                        // An empty type leaves the preview text unchanged. "text" shows the
                        // message itself, "image" a picture icon, and any other type a file icon.
                        if(!theLastType.equals("")) {
                            if (theLastType.equals("text")) {
                                imgView.setVisibility(View.GONE);
                                last_msg.setText(theLastMessage);

                            } else if (theLastType.equals("image")) {
                                imgView.setVisibility(View.VISIBLE);
                                imgView.setImageResource(R.drawable.ic_image_msg);
                                last_msg.setText("Photo");

                            } else {
                                imgView.setVisibility(View.VISIBLE);
                                imgView.setImageResource(R.drawable.ic_file_msg);
                                last_msg.setText("Dokumen");
                            }
                        }

                        // Ticks appear only on messages the user sent: the read icon once the
                        // partner has seen it, the received icon before that.
                        if (sender.equals(firebaseUser.getUid())){
                            imgStatus.setVisibility(View.VISIBLE);

                            if (theLastIssen){
                                imgStatus.setImageResource(R.drawable.ic_chatt_read);
                            } else {
                                imgStatus.setImageResource(R.drawable.ic_chatt_received);
                            }

                        } else {
                            imgStatus.setVisibility(View.GONE);
                        }

                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(theLastTime);


                        break;
                }
                // Only the message is reset, which is enough for the next pass to detect "no
                // match"; the other fields keep their values until overwritten.
                theLastMessage = "-";
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    private void deleteUsr(int position, final ViewHolder holder) {
        progDialog = new ProgressDialog(activity);
        progDialog.setMessage(activity.getString(R.string.msg_waitting));
        progDialog.setIndeterminate(true);
        progDialog.setCancelable(false);
        progDialog.show();

        // Removes only Chatlist/<uid>/<partnerId>, leaving the messages in "Chats". The activity's
        // Chatlist listener then fires and rebuilds the list without this partner.
        DatabaseReference usrRef = FirebaseDatabase.getInstance().getReference().child("Chatlist").child(fuser.getUid()).child(mListConsultationModels.get(position).getId());
        usrRef.removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // The dialog is dismissed in both outcomes; a failure also shows a short toast.
                if (task.isSuccessful()){
                    progDialog.dismiss();
                } else {
                    progDialog.dismiss();
                    Toast.makeText(holder.itemView.getContext(), "Kesalahan Terjadi", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Caches a row's views. chatsListener is set in onBindViewHolder only when ischat is true, and
     * cleared in onViewRecycled.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView tvFullName, tvMessage, tvTime;
        public ImageView imgUser, img_on, img_off, imgStatus,imgView;
        ValueEventListener chatsListener;

        public ViewHolder(View itemView) {
            super(itemView);

            tvFullName = itemView.findViewById(R.id.tvFullName);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            tvTime = itemView.findViewById(R.id.tvTime);
            imgUser = itemView.findViewById(R.id.imgUser);
            img_on = itemView.findViewById(R.id.img_on);
            img_off = itemView.findViewById(R.id.img_off);
            imgStatus=itemView.findViewById(R.id.imgStatus);
            imgView=itemView.findViewById(R.id.imgView);
        }
    }
}
