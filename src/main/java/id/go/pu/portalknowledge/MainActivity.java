/*
 * Start screen: loads the saved account into the App singleton, offers buttons to the knowledge
 * list, the user's own knowledge and consultations, and fills a news list from the API. The news
 * request is sent once per onCreate, with the shared page size as its limit. Its answer is
 * appended to the list the adapter already holds, and then the adapter is told to redraw.
 */
package id.go.pu.portalknowledge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.pu.portalknowledge.adapters.ListNewsAdapter;
import id.go.pu.portalknowledge.consultation.ListConsultationActivity;
import id.go.pu.portalknowledge.models.NewsModel;
import id.go.pu.portalknowledge.utils.Api;
import id.go.pu.portalknowledge.utils.App;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The launcher: loads the saved account, lists the latest news and opens the app's screens.
 * Opening Knowledge finishes this screen, since KnowledgeActivity's back starts a new one.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs first, so later screens and requests that read the account from App find it loaded.
        App.getInstance().readData();

        findViewById(R.id.btnKnowledge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, KnowledgeActivity.class));
                finish();
            }
        });

        // Unlike Knowledge, these two keep this screen on the back stack, so back returns here.
        findViewById(R.id.btnMyKnowledge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MyKnowledgeActivity.class));
            }
        });

        findViewById(R.id.btnConsultation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ListConsultationActivity.class));
            }
        });

        // Created empty and shared with the adapter; the answer adds to it in place.
        ArrayList<NewsModel> items = new ArrayList<>();
        ListNewsAdapter adapter = new ListNewsAdapter(this, items);
        RecyclerView listNews = findViewById(R.id.listNews);
        listNews.setLayoutManager(new LinearLayoutManager(this));
        listNews.setAdapter(adapter);

        // E.g. a page size of 10 requests news?limit=10. Each element is parsed by Api.news, and a
        // missing data array makes Api show its error Toast instead.
        Api.get(this, "news?limit=" + App.getPageSize(), json -> {
            JSONArray data = json.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                items.add(Api.news(data.getJSONObject(i)));
            }
            adapter.notifyDataSetChanged();
        });
    }
}
