/*
 * Fetches one of the account's entries by the id_berita extra and renders it as plain text, one
 * "label: value" line per field. Eighteen fields are read from the data object into a
 * MyKnowledgeDetailModel. They are then read back out, in the same order, into an array. That
 * array is paired by index with a label string array from resources.
 */
package id.go.pu.portalknowledge;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import id.go.pu.portalknowledge.models.MyKnowledgeDetailModel;
import id.go.pu.portalknowledge.utils.Api;

import org.json.JSONObject;

/**
 * The fields of one of the account's own entries, identified by the "id_berita" extra, a line each.
 */
public class MyKnowledgeDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_knowledge_detail);

        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.title_my_knowledge);
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());

        Api.get(this, "myknowledge/detail?id_berita=" + getIntent().getStringExtra("id_berita"), json -> {
            JSONObject o = json.getJSONObject("data");
            MyKnowledgeDetailModel item = new MyKnowledgeDetailModel(o.optString("tag"), o.optString("dewan_pakar"),
                    o.optString("email_pakar"), o.optString("title"), o.optString("url"), o.optString("status"),
                    o.optString("nama_bidang"), o.optString("nama_balai"), o.optString("nama_wujud"), o.optString("nama_material"),
                    o.optString("nama_metode"), o.optString("nama_peralatan"), o.optString("nama_sistem"),
                    o.optString("nama_areastudi"), o.optString("nama_output_teknologi"), o.optString("nama_spm"),
                    o.optString("nama_lokasi"), o.optString("nama_kerjasama"));

            // This order must follow the order of the labels in myknowledge_detail_labels, since
            // the two arrays are joined by position: values[0] goes with labels[0], and so on.
            String[] values = {item.getTag(), item.getDewan_pakar(), item.getEmail_pakar(), item.getTitle(), item.getUrl(),
                    item.getStatus(), item.getNama_bidang(), item.getNama_balai(), item.getNama_wujud(), item.getNama_material(),
                    item.getNama_metode(), item.getNama_peralatan(), item.getNama_sistem(), item.getNama_areastudi(),
                    item.getNama_output_teknologi(), item.getNama_spm(), item.getNama_lokasi(), item.getNama_kerjasama()};
            String[] labels = getResources().getStringArray(R.array.myknowledge_detail_labels);
            StringBuilder text = new StringBuilder();
            // Bounded by the label count, so every label needs a value at the same index; more
            // than these 18 labels would index past the end. E.g. labels {"Tag", "Title"} with
            // values starting "a", "b" give "Tag: a\nTitle: b\n", and the final trim drops the
            // last newline.
            for (int i = 0; i < labels.length; i++) {
                text.append(labels[i]).append(": ").append(values[i]).append('\n');
            }
            ((TextView) findViewById(R.id.tvDetail)).setText(text.toString().trim());
        });
    }
}
