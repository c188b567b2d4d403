package id.go.pu.portalknowledge;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import id.go.pu.portalknowledge.models.MyKnowledgeDetailModel;
import id.go.pu.portalknowledge.utils.Api;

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
            String[] keys = {"tag", "dewan_pakar", "email_pakar", "title", "url", "status", "nama_bidang", "nama_balai",
                    "nama_wujud", "nama_material", "nama_metode", "nama_peralatan", "nama_sistem", "nama_areastudi",
                    "nama_output_teknologi", "nama_spm", "nama_lokasi", "nama_kerjasama"};
            String[] v = new String[keys.length];
            for (int i = 0; i < keys.length; i++) {
                v[i] = json.getJSONObject("data").optString(keys[i]);
            }
            MyKnowledgeDetailModel item = new MyKnowledgeDetailModel(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8],
                    v[9], v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17]);

            String[] values = {item.getTag(), item.getDewan_pakar(), item.getEmail_pakar(), item.getTitle(), item.getUrl(),
                    item.getStatus(), item.getNama_bidang(), item.getNama_balai(), item.getNama_wujud(), item.getNama_material(),
                    item.getNama_metode(), item.getNama_peralatan(), item.getNama_sistem(), item.getNama_areastudi(),
                    item.getNama_output_teknologi(), item.getNama_spm(), item.getNama_lokasi(), item.getNama_kerjasama()};
            String[] labels = getResources().getStringArray(R.array.myknowledge_detail_labels);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < labels.length; i++) {
                text.append(labels[i]).append(": ").append(values[i]).append('\n');
            }
            ((TextView) findViewById(R.id.tvDetail)).setText(text.toString().trim());
        });
    }
}
