/*
 * Adapter that shows each message's text and time in one row layout, aligning the row by sender.
 * It reads the list owned by ConsultationActivity by reference and compares each sender with the
 * uid given at construction.
 */
package id.go.pu.portalknowledge.consultation.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.pu.portalknowledge.R;
import id.go.pu.portalknowledge.consultation.model.Chat;

import java.util.List;

/**
 * The messages of one consultation. The signed-in user's own messages stand on the right.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private Activity activity;
    private List<Chat> mChats;
    /**
     * Uid of the signed-in user; a message whose sender equals it is aligned to the end.
     */
    private String myUid;

    public MessageAdapter(Activity activity, List<Chat> mChats, String myUid) {
        this.activity = activity;
        this.mChats = mChats;
        this.myUid = myUid;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Gravity is set on every bind because a recycled row may last have shown the other
        // sender's message. The root of item_message must be a LinearLayout for the cast. END
        // places the row on the right in left-to-right layouts.
        Chat chat = mChats.get(position);
        holder.tvMessage.setText(chat.getMessage());
        holder.tvTime.setText(chat.getTime());
        ((LinearLayout) holder.itemView).setGravity(chat.getSender().equals(myUid) ? Gravity.END : Gravity.START);
    }

    @Override
    public int getItemCount() {
        return mChats.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMessage, tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
