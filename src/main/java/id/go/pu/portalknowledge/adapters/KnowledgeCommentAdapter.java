/*
 * Shows comments in a RecyclerView, one row per KnowledgeCommentModel, with a round photo, a name,
 * HTML-rendered text and a time. onCreateViewHolder inflates the row and builds a ViewHolder,
 * which caches the row's views and, when the tag is empty, adds a click that opens the host
 * activity's comment dialog. onBindViewHolder hands the model at that position to bind. The list
 * is held by reference, so getItemCount reports its current size.
 */
package id.go.pu.portalknowledge.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import id.go.pu.portalknowledge.KnowledgeDetailActivity;
import id.go.pu.portalknowledge.R;
import id.go.pu.portalknowledge.models.KnowledgeCommentModel;

import java.util.ArrayList;

public class KnowledgeCommentAdapter extends RecyclerView.Adapter<KnowledgeCommentAdapter.ViewHolder> {
    private Activity activity;
    private ArrayList<KnowledgeCommentModel> itemsList;
    /**
     * An empty tag makes rows clickable and any other value leaves them without a listener; it
     * must not be null, since the holder calls equals on it.
     */
    String tag = "";

    public KnowledgeCommentAdapter(Activity activity, ArrayList<KnowledgeCommentModel> itemsList, String tag) {
        this.activity = activity;
        this.itemsList = itemsList;
        this.tag = tag;
    }

    @NonNull
    @Override
    public KnowledgeCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView but leaves attaching it to the RecyclerView.
        View view = activity.getLayoutInflater().inflate(R.layout.item_comment_knowledge, viewGroup, false);
        return new KnowledgeCommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KnowledgeCommentAdapter.ViewHolder viewHolder, int position) {
        viewHolder.bind(itemsList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgUser;
        TextView tvName, tvComment, tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgUser = itemView.findViewById(R.id.imgUser);
            tvName = itemView.findViewById(R.id.tvName);
            tvComment = itemView.findViewById(R.id.tvComment);
            tvTime = itemView.findViewById(R.id.tvTime);
            // The tag is checked once, when the holder is created, so a recycled row keeps the
            // click behavior it was built with.
            if (tag.equals("")) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KnowledgeDetailActivity detailActivity;
                        // The cast only works when the adapter was given a
                        // KnowledgeDetailActivity; with an empty tag and any other activity, a
                        // click throws ClassCastException.
                        detailActivity = (KnowledgeDetailActivity) activity;

                        detailActivity.showDialogComment(R.layout.dialog_comment, 10, "");
                    }
                });
            }
        }

        @SuppressLint("SetTextI18n")
        public void bind(KnowledgeCommentModel item) {
            // An empty photo URL falls back to the bundled placeholder drawable; the URL must not
            // be null because equals is called on it.
            if (item.getUrl_foto().equals("")) {
                Picasso.get().load(R.drawable.user_dummy).fit().centerCrop().into(imgUser);
            } else {
                Picasso.get().load(item.getUrl_foto()).fit().centerCrop().into(imgUser);
            }

            tvName.setText(item.getNama_komentar());
            // The comment body is parsed as HTML, so its markup shows as styled text rather than
            // raw tags.
            tvComment.setText(Html.fromHtml(item.getIsi_komentar()));
            tvTime.setText(item.getWaktu());
        }
    }
}
