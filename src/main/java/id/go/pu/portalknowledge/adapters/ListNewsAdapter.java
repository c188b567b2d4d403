/*
 * Lists news items as cards with a remote image, a title and an HTML-rendered body, and opens
 * NewsDetailActivity from each row's read-more link. onCreateViewHolder inflates the knowledge
 * card layout, the holder caches its views and sets a placeholder, and bind fills them from the
 * NewsModel at that position. The list is held by reference, so getItemCount reports its current
 * size.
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
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import id.go.pu.portalknowledge.NewsDetailActivity;
import id.go.pu.portalknowledge.R;
import id.go.pu.portalknowledge.models.NewsModel;

import java.util.ArrayList;

public class ListNewsAdapter extends RecyclerView.Adapter<ListNewsAdapter.ViewHolder> {
    ArrayList<NewsModel> items;
    private Activity activity;

    public ListNewsAdapter(Activity activity, ArrayList<NewsModel> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public ListNewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Reuses the knowledge card layout, so the holder looks up the same view ids as the
        // knowledge adapters.
        View view = activity.getLayoutInflater().inflate(R.layout.item_knowledge, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListNewsAdapter.ViewHolder viewHolder, int position) {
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

            // The placeholder stays until the Picasso load in bind replaces it.
            imgKnowledge.setImageResource(R.drawable.no_image_available);
        }

        @SuppressLint("SetTextI18n")
        public void bind(NewsModel item) {
            // The news model's file name is appended to the same base path the knowledge cards
            // use.
            String uriImg = "https://files.example/portal_knowledge/assets/foto_berita/" + item.getGambar();
            Picasso.get().load(uriImg).fit().centerCrop().into(imgKnowledge);
            tvTitle.setText(item.getJudul());
            // The body is parsed as HTML, so its markup shows as styled text rather than raw tags.
            tvContent.setText(Html.fromHtml(item.getIsi_berita()));
            // Replaced on every bind, so a recycled row opens the news item it currently shows.
            linReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, NewsDetailActivity.class);
                    // The news model's id goes under the same id_berita key that the knowledge
                    // adapters use.
                    intent.putExtra("id_berita", item.getId());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
