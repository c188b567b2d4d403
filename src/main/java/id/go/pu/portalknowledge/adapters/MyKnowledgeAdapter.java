/*
 * Lists the user's own knowledge submissions, each row showing a title, a colored status label,
 * category, post date, read count, last update and who made it. Tapping a row opens
 * MyKnowledgeDetailActivity for that article. The holder caches its views and also the status
 * label's original color list, because rows are recycled across items with different statuses.
 * bind maps the numeric status to a label and color, fills the remaining text views and resets the
 * row's click target.
 */
package id.go.pu.portalknowledge.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.pu.portalknowledge.MyKnowledgeDetailActivity;
import id.go.pu.portalknowledge.R;
import id.go.pu.portalknowledge.models.MyKnowledgeModel;

import java.util.ArrayList;

public class MyKnowledgeAdapter extends RecyclerView.Adapter<MyKnowledgeAdapter.ViewHolder> {
    private Activity activity;
    private ArrayList<MyKnowledgeModel> items;

    public MyKnowledgeAdapter(Activity activity, ArrayList<MyKnowledgeModel> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public MyKnowledgeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_myknowledge, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyKnowledgeAdapter.ViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvStatus, tvCategory, tvDatePost, tvRead, tvLatsUpdate, tvUpdateBy;
        /**
         * Holds the label colors from the inflated layout, taken before any bind changes them, so
         * they can be put back on a recycled row.
         */
        ColorStateList statusColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            // Read right after the lookup, while the label still has the layout's own colors.
            statusColors = tvStatus.getTextColors();
            tvCategory = itemView.findViewById(R.id.tvCategory);
            tvDatePost = itemView.findViewById(R.id.tvDatePost);
            tvRead = itemView.findViewById(R.id.tvRead);
            tvLatsUpdate = itemView.findViewById(R.id.tvLatsUpdate);
            tvUpdateBy = itemView.findViewById(R.id.tvUpdateBy);
        }

        @SuppressLint("SetTextI18n")
        public void bind(MyKnowledgeModel item) {
            // Codes 1 to 4 give PENDING in red, APPROVED in orange, PUBLISH in green and REVISION;
            // any other code leaves the label blank and its color as the previous bind left it.
            String status = "";
            if (item.getStatus() == 1) {
                // The color comes from the activity's resources for the current theme.
                tvStatus.setTextColor(activity.getResources().getColor(R.color.red));
                status = "PENDING";
            } else if (item.getStatus() == 2) {
                tvStatus.setTextColor(activity.getResources().getColor(R.color.orange));
                status = "APPROVED";
            } else if (item.getStatus() == 3) {
                tvStatus.setTextColor(activity.getResources().getColor(R.color.green));
                status = "PUBLISH";
            } else if (item.getStatus() == 4) {
                // Status 4 takes the label's own text color back from a recycled row.
                tvStatus.setTextColor(statusColors);
                status = "REVISION";
            }
            tvTitle.setText(item.getJudul());
            tvStatus.setText(status);
            tvCategory.setText(item.getKategori());
            tvDatePost.setText(item.getTanggal());
            // The read count gets an x suffix, so a value of 12 shows as 12x.
            tvRead.setText(String.valueOf(item.getDibaca()) + "x");
            tvLatsUpdate.setText(item.getLast_update());
            tvUpdateBy.setText(item.getUpdate_by());

            // Set again on each bind, so a recycled row opens the article it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, MyKnowledgeDetailActivity.class);
                    // Only the article id is passed, under the id_berita key.
                    intent.putExtra("id_berita", item.getId_berita());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
