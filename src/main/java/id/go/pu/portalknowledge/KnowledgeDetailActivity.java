/*
 * Shows one knowledge item fetched from the API by its id, with its comments and the recommended
 * items, and lets the user post a comment or open the item's attachments. onCreate reads the
 * extras and wires both lists to the comments and recommends fields before loadData runs, because
 * loadData's answer refills those same lists in place and only notifies the adapters.
 * showDialogComment posts a comment and, on success, calls loadData again, so the new comment
 * appears along with a refresh of the whole screen. All views are touched on the main thread,
 * since Api hands its answer back there.
 */
package id.go.pu.portalknowledge;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import id.go.pu.portalknowledge.adapters.KnowledgeCommentAdapter;
import id.go.pu.portalknowledge.adapters.KnowledgeRecommendAdapter;
import id.go.pu.portalknowledge.models.KnowledgeCommentModel;
import id.go.pu.portalknowledge.models.KnowledgeModel;
import id.go.pu.portalknowledge.utils.Api;
import id.go.pu.portalknowledge.utils.App;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import okhttp3.FormBody;

/**
 * One knowledge item, identified by the "id_berita" extra, with its comments and the items
 * recommended beside it. "tag" names the list it was opened from.
 */
public class KnowledgeDetailActivity extends AppCompatActivity {

    String id_berita = "";
    String tag = "";

    /**
     * Shared with the adapters by reference: loadData clears and refills these lists instead of
     * replacing them, so the adapters always see the current data.
     */
    ArrayList<KnowledgeCommentModel> comments = new ArrayList<>();
    ArrayList<KnowledgeModel> recommends = new ArrayList<>();
    KnowledgeCommentAdapter commentAdapter;
    KnowledgeRecommendAdapter recommendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_detail);

        id_berita = getIntent().getStringExtra("id_berita");
        tag = getIntent().getStringExtra("tag");

        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.title_knowledge);
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());

        // An empty tag lets a tap on a comment open the comment dialog.
        commentAdapter = new KnowledgeCommentAdapter(this, comments, "");
        RecyclerView listComment = findViewById(R.id.listComment);
        listComment.setLayoutManager(new LinearLayoutManager(this));
        listComment.setAdapter(commentAdapter);

        recommendAdapter = new KnowledgeRecommendAdapter(this, recommends);
        RecyclerView listRecommend = findViewById(R.id.listRecommend);
        listRecommend.setLayoutManager(new LinearLayoutManager(this));
        listRecommend.setAdapter(recommendAdapter);

        // 10 caps the comment box at ten lines, and the empty string starts it blank.
        findViewById(R.id.btnComment).setOnClickListener(view -> showDialogComment(R.layout.dialog_comment, 10, ""));
        // Only the item id is passed on; the attachment tabs fetch their rows by that id
        // themselves.
        findViewById(R.id.btnAttachment).setOnClickListener(view -> {
            Intent intent = new Intent(KnowledgeDetailActivity.this, KnowledgeAttachmentActivity.class);
            intent.putExtra("id_berita", id_berita);
            startActivity(intent);
        });

        // Runs after both adapters exist, since its answer notifies them.
        loadData();
    }

    private void loadData() {
        // The answer must hold a data object and comment and recommend arrays. getJSONObject and
        // getJSONArray throw JSONException when one is missing, and Api turns that into its error
        // Toast. Views set before the failing step keep their new values, and those after it are
        // left as they were.
        Api.get(this, "knowledge/detail?id_berita=" + id_berita, json -> {
            KnowledgeModel item = Api.knowledge(json.getJSONObject("data"));
            ((TextView) findViewById(R.id.tvJudul)).setText(item.getJudul());
            ((TextView) findViewById(R.id.tvDate)).setText(item.getTanggal());
            ((TextView) findViewById(R.id.tvContent)).setText(Html.fromHtml(item.getIsi_berita()));
            // The picture is the gambar file name appended to a fixed image folder. fit() with
            // centerCrop() scales it to fill the ImageView's measured size and crops the overflow.
            Picasso.get().load("https://files.example/portal_knowledge/assets/foto_berita/" + item.getGambar())
                    .fit().centerCrop().into((ImageView) findViewById(R.id.imgKnowledge));

            // Cleared first, so a reload after posting a comment replaces the list instead of
            // appending the same comments again.
            comments.clear();
            JSONArray comment = json.getJSONArray("comment");
            for (int i = 0; i < comment.length(); i++) {
                JSONObject o = comment.getJSONObject(i);
                // optString gives an empty string for a missing key, so an incomplete comment
                // still shows, with blank fields.
                comments.add(new KnowledgeCommentModel(o.optString("url_foto"), o.optString("nama_komentar"),
                        o.optString("isi_komentar"), o.optString("waktu")));
            }
            commentAdapter.notifyDataSetChanged();

            // Same clear-and-refill as the comments; each recommended item is parsed by
            // Api.knowledge, like the detail itself.
            recommends.clear();
            JSONArray recommend = json.getJSONArray("recommend");
            for (int i = 0; i < recommend.length(); i++) {
                recommends.add(Api.knowledge(recommend.getJSONObject(i)));
            }
            recommendAdapter.notifyDataSetChanged();
        });
    }

    /**
     * A dialog from layout whose comment field holds at most maxLines lines and starts with text.
     * Send posts the comment in the signed-in account's name and reloads the comments; an empty
     * comment is refused.
     */
    public void showDialogComment(int layout, int maxLines, String text) {
        View view = getLayoutInflater().inflate(layout, null);
        EditText etComment = view.findViewById(R.id.etComment);
        // setMaxLines limits the field's height to that many lines; longer text still fits and
        // scrolls inside it.
        etComment.setMaxLines(maxLines);
        etComment.setText(text);

        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.show();

        // The dialog stays open until the post succeeds, so after an empty comment or a failed
        // request the typed text remains for another try.
        view.findViewById(R.id.btnSend).setOnClickListener(v -> {
            // Trimmed so a comment of only spaces counts as empty and the stored comment has no
            // leading or trailing blanks.
            String comment = etComment.getText().toString().trim();
            if (comment.isEmpty()) {
                Toast.makeText(this, R.string.msg_comment_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // The author name and photo come from the App singleton, which MainActivity loads with
            // readData at launch.
            App app = App.getInstance();
            FormBody body = new FormBody.Builder()
                    .add("id_berita", id_berita)
                    .add("nama_komentar", app.getFullName())
                    .add("url_foto", app.getUrlFoto())
                    .add("isi_komentar", comment)
                    .build();
            // Only a successful, parseable answer closes the dialog and reloads the whole screen;
            // the content of the answer itself is not read.
            Api.post(this, "knowledge/comment", body, json -> {
                dialog.dismiss();
                loadData();
            });
        });
    }
}
