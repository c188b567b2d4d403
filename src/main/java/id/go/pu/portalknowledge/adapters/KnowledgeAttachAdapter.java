/*
 * Adapter for the attachment list: each row shows an attachment's name and bidang. A tap hands the
 * attachment's url to whichever app handles ACTION_VIEW. The list is kept by reference, so the
 * owner fills it and calls notifyDataSetChanged to refresh the rows.
 */
package id.go.pu.portalknowledge.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.pu.portalknowledge.R;
import id.go.pu.portalknowledge.models.KnowledgeAttachModel;

import java.util.ArrayList;

/**
 * Lists the attachments of one kind for a knowledge item. Tapping a row opens its url.
 */
public class KnowledgeAttachAdapter extends RecyclerView.Adapter<KnowledgeAttachAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to start the viewer activity.
     */
    private Activity activity;
    private ArrayList<KnowledgeAttachModel> items;

    public KnowledgeAttachAdapter(Activity activity, ArrayList<KnowledgeAttachModel> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public KnowledgeAttachAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated against the parent but not attached to it, so the RecyclerView can add the row
        // itself and the row still gets the parent's layout params.
        View view = activity.getLayoutInflater().inflate(R.layout.item_attachment, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KnowledgeAttachAdapter.ViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder and reused on every bind.
         */
        TextView tvName, tvBidang;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvBidang = itemView.findViewById(R.id.tvBidang);
        }

        public void bind(KnowledgeAttachModel item) {
            tvName.setText(item.getNama());
            tvBidang.setText(item.getBidang());

            // The listener is re-set on each bind so a recycled row opens the url it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uri.parse accepts any string; if no installed app handles the resulting url,
                    // startActivity throws ActivityNotFoundException.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
                }
            });
        }
    }
}
