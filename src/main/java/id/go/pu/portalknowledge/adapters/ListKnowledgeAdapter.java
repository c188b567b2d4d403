/*
 * Lists knowledge articles as cards with a remote image, a title and an HTML-rendered body. Each
 * row's read-more link opens KnowledgeDetailActivity and passes both the article id and the tag
 * this adapter was built with. onCreateViewHolder inflates the card layout, the holder caches its
 * views and sets a placeholder, and bind fills them from the KnowledgeModel at that position. The
 * list is held by reference, so getItemCount tracks its current size.
 */
package id.go.pu.portalknowledge.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import id.go.pu.portalknowledge.KnowledgeDetailActivity;
import id.go.pu.portalknowledge.R;
import id.go.pu.portalknowledge.models.KnowledgeModel;

import java.util.ArrayList;

public class ListKnowledgeAdapter extends RecyclerView.Adapter<ListKnowledgeAdapter.ViewHolder> {
    ArrayList<KnowledgeModel> items;
    private Activity activity;
    /**
     * The adapter itself never reads this; it only forwards it unchanged to the detail activity
     * under the tag key.
     */
    String tag = "";

    /**
     * Takes a FragmentActivity but stores it as a plain Activity, which is enough for inflating
     * rows and starting activities.
     */
    public ListKnowledgeAdapter(FragmentActivity activity, ArrayList<KnowledgeModel> items, String tag) {
        this.activity = activity;
        this.items = items;
        this.tag = tag;
    }

    @NonNull
    @Override
    public ListKnowledgeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_knowledge, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListKnowledgeAdapter.ViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvContent;
        ImageView imgKnowledge;
        LinearLayout linReadMore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            imgKnowledge = itemView.findViewById(R.id.imgKnowledge);
            linReadMore = itemView.findViewById(R.id.linReadMore);

            // The placeholder shows until Picasso replaces it in bind.
            imgKnowledge.setImageResource(R.drawable.no_image_available);
        }

        @SuppressLint("SetTextI18n")
        public void bind(KnowledgeModel item) {
            // The model's file name is appended to a fixed base path, so an empty name points at
            // the folder itself.
            String uriImg = "https://files.example/portal_knowledge/assets/foto_berita/" + item.getGambar();
            Picasso.get().load(uriImg).fit().centerCrop().into(imgKnowledge);
            tvTitle.setText(item.getJudul());
            // The body is parsed as HTML, so its markup shows as styled text.
            tvContent.setText(Html.fromHtml(item.getIsi_berita()));

            // Set again on each bind, so a recycled row opens the article it currently shows.
            linReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, KnowledgeDetailActivity.class);
                    // The tag travels with the id, so the detail activity gets the same value this
                    // adapter was given.
                    intent.putExtra("tag", tag);
                    intent.putExtra("id_berita", item.getId_berita());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
