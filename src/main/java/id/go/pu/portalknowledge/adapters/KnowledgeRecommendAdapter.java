/*
 * Shows recommended knowledge articles as cards, each with a remote image, a title, an
 * HTML-rendered body and a read-more link that opens KnowledgeDetailActivity for that article.
 * onCreateViewHolder inflates the shared card layout, the holder caches its views and sets a
 * placeholder image, and bind fills them from the KnowledgeModel at that position. The list is
 * kept by reference, so getItemCount reports its current size.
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

import id.go.pu.portalknowledge.KnowledgeDetailActivity;
import id.go.pu.portalknowledge.R;
import id.go.pu.portalknowledge.models.KnowledgeModel;

import java.util.ArrayList;

public class KnowledgeRecommendAdapter extends RecyclerView.Adapter<KnowledgeRecommendAdapter.ViewHolder> {
    Activity activity;
    ArrayList<KnowledgeModel> itemsList;

    public KnowledgeRecommendAdapter(Activity activity, ArrayList<KnowledgeModel> itemsList) {
        this.activity = activity;
        this.itemsList = itemsList;
    }

    @NonNull
    @Override
    public KnowledgeRecommendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_knowledge, viewGroup, false);
        return new KnowledgeRecommendAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KnowledgeRecommendAdapter.ViewHolder viewHolder, int position) {
        viewHolder.bind(itemsList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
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

            // The placeholder is set once, when the holder is created; from then on the Picasso
            // load in bind decides the image.
            imgKnowledge.setImageResource(R.drawable.no_image_available);
        }

        @SuppressLint("SetTextI18n")
        public void bind(KnowledgeModel item) {
            // The image location is the model's file name appended to a fixed base path, so an
            // empty name points at the folder itself.
            String uriImg = "https://files.example/portal_knowledge/assets/foto_berita/" + item.getGambar();
            // fit and centerCrop scale the picture to the view's measured size and crop the
            // overflow, so pictures are not stretched.
            Picasso.get().load(uriImg).fit().centerCrop().into(imgKnowledge);
            tvTitle.setText(item.getJudul());
            tvContent.setText(Html.fromHtml(item.getIsi_berita()));

            // The listener is replaced on every bind, so a recycled row always opens the article
            // it currently shows.
            linReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, KnowledgeDetailActivity.class);
                    // Only the article id is sent, under the id_berita key.
                    intent.putExtra("id_berita", item.getId_berita());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
