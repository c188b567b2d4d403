/*
 * Fetches one news item by the id passed in the id_berita extra and fills the title, date, HTML
 * body and picture. Unlike the knowledge detail, the id is sent as the id query parameter and the
 * answer is parsed by Api.news.
 */
package id.go.pu.portalknowledge;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import id.go.pu.portalknowledge.models.NewsModel;
import id.go.pu.portalknowledge.utils.Api;

/**
 * One news item. ListNewsAdapter sends the news id under the "id_berita" extra.
 */
public class NewsDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.title_news);
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());

        // A failed request, or an answer without a data object, leaves the views unfilled and
        // shows Api's error Toast.
        Api.get(this, "news/detail?id=" + getIntent().getStringExtra("id_berita"), json -> {
            NewsModel item = Api.news(json.getJSONObject("data"));
            ((TextView) findViewById(R.id.tvJudul)).setText(item.getJudul());
            ((TextView) findViewById(R.id.tvDate)).setText(item.getTanggal());
            ((TextView) findViewById(R.id.tvContent)).setText(Html.fromHtml(item.getIsi_berita()));
            // The picture is the gambar file name under the same image folder the knowledge detail
            // uses, scaled to fill the view and cropped.
            Picasso.get().load("https://files.example/portal_knowledge/assets/foto_berita/" + item.getGambar())
                    .fit().centerCrop().into((ImageView) findViewById(R.id.imgKnowledge));
        });
    }
}
