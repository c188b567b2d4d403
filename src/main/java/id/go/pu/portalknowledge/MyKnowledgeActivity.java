/*
 * Lists the knowledge entries of the account held in App, fetched once from the API by its user id
 * when the screen is created. The list object is shared with the adapter. The answer appends one
 * row per element of the data array and then notifies the adapter.
 */
package id.go.pu.portalknowledge;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.pu.portalknowledge.adapters.MyKnowledgeAdapter;
import id.go.pu.portalknowledge.models.MyKnowledgeModel;
import id.go.pu.portalknowledge.utils.Api;
import id.go.pu.portalknowledge.utils.App;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The signed-in account's own knowledge entries.
 */
public class MyKnowledgeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_knowledge);

        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.title_my_knowledge);
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());

        ArrayList<MyKnowledgeModel> items = new ArrayList<>();
        MyKnowledgeAdapter adapter = new MyKnowledgeAdapter(this, items);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The user id comes from App, loaded at launch. Each field is read with optInt or
        // optString, so a missing number becomes 0 and a missing text becomes an empty string, and
        // a row is still added.
        Api.get(this, "myknowledge?user_id=" + App.getInstance().getUserId(), json -> {
            JSONArray data = json.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                items.add(new MyKnowledgeModel(o.optInt("dibaca"), o.optInt("status"), o.optString("id_berita"), o.optString("judul"),
                        o.optString("kategori"), o.optString("tanggal"), o.optString("last_update"), o.optString("update_by")));
            }
            adapter.notifyDataSetChanged();
        });
    }
}
