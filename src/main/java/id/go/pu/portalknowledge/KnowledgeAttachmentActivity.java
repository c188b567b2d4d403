/*
 * Shows the attachments of one item, identified by the "id_berita" intent extra, split across five
 * tabs: expert, document, foto, video and aplication. Tapping a tab replaces the fragment in
 * frame_container with a new KnowledgeAttachmentListFragment whose arguments carry the tab key
 * under "tag" and the item id under "id_berita", then showHideMenu marks the tab by making only
 * its divider visible. The tab key strings are shared between the fragment arguments and the case
 * labels of showHideMenu, so both must change together. Each onStart runs a GetToken task. Back,
 * from the toolbar icon or the system key, only finishes, so the screen underneath resumes.
 */
package id.go.pu.portalknowledge;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import id.go.pu.portalknowledge.constants.GetToken;
import id.go.pu.portalknowledge.fragment.KnowledgeAttachmentListFragment;

public class KnowledgeAttachmentActivity extends AppCompatActivity {

    LinearLayout linToolbar;
    TextView tvTitle;
    ImageView imgBack;

    RelativeLayout relExpert;
    RelativeLayout relDocument;
    RelativeLayout relFoto;
    RelativeLayout relVideo;
    RelativeLayout relAplication;

    View divExpert;
    View divDocument;
    View divFoto;
    View divVideo;
    View divAplication;

    /**
     * Replaced in onCreate by the intent extra; getStringExtra gives null when the extra is
     * absent, and that value is then passed unchanged to every fragment.
     */
    String id_berita = "";

    String expert = "";
    String document = "";
    String foto = "";
    String video = "";
    String aplication = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_attachment);

        // Read before the first loadFragment call so that the initial tab already receives the
        // item id.
        id_berita = getIntent().getStringExtra("id_berita");

        linToolbar = findViewById(R.id.linToolbar);
        tvTitle = findViewById(R.id.tvTitle);
        imgBack = findViewById(R.id.imgBack);

        tvTitle.setText(R.string.title_knowledge_attach);
        linToolbar.setBackgroundResource(R.drawable.no_shadow_linearlayout_header);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backPressed();
            }
        });

        relExpert = findViewById(R.id.relExpert);
        relDocument = findViewById(R.id.relDocument);
        relFoto = findViewById(R.id.relFoto);
        relVideo = findViewById(R.id.relVideo);
        relAplication = findViewById(R.id.relAplication);

        divExpert = findViewById(R.id.divExpert);
        divDocument = findViewById(R.id.divDocument);
        divFoto = findViewById(R.id.divFoto);
        divVideo = findViewById(R.id.divVideo);
        divAplication = findViewById(R.id.divAplication);

        expert = "expert";
        document = "document";
        foto = "foto";
        video = "video";
        aplication = "aplication";

        // "expert" is the default tab; because no click happens here, its divider is set directly
        // at the end of onCreate instead of via showHideMenu.
        loadFragment(new KnowledgeAttachmentListFragment(), expert);

        relExpert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragment(new KnowledgeAttachmentListFragment(), expert);
                showHideMenu(expert);
            }
        });

        relDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragment(new KnowledgeAttachmentListFragment(), document);
                showHideMenu(document);
            }
        });

        relFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragment(new KnowledgeAttachmentListFragment(), foto);
                showHideMenu(foto);
            }
        });

        relVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragment(new KnowledgeAttachmentListFragment(), video);
                showHideMenu(video);
            }
        });

        relAplication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragment(new KnowledgeAttachmentListFragment(), aplication);
                showHideMenu(aplication);
            }
        });

        // Produces the same state that showHideMenu("expert") would: only the expert divider
        // visible.
        divExpert.setVisibility(View.VISIBLE);
        divDocument.setVisibility(View.INVISIBLE);
        divFoto.setVisibility(View.INVISIBLE);
        divVideo.setVisibility(View.INVISIBLE);
        divAplication.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears all five dividers, then makes only the matching one visible; an unmatched key leaves
     * all five hidden, and a null key throws NullPointerException from the String switch.
     */
    public void showHideMenu(String menu_show){

        divExpert.setVisibility(View.INVISIBLE);
        divDocument.setVisibility(View.INVISIBLE);
        divFoto.setVisibility(View.INVISIBLE);
        divVideo.setVisibility(View.INVISIBLE);
        divAplication.setVisibility(View.INVISIBLE);

        switch (menu_show){

            case "expert":
                divExpert.setVisibility(View.VISIBLE);

                break;

            case "document":
                divDocument.setVisibility(View.VISIBLE);

                break;

            case "foto":
                divFoto.setVisibility(View.VISIBLE);

                break;

            case "video":
                divVideo.setVisibility(View.VISIBLE);

                break;

            case "aplication":
                divAplication.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Every tab's fragment gets both the tab key and the same id_berita, so switching tabs keeps
     * the same item. replace discards the previous list, and commitAllowingStateLoss lets the
     * change commit after state has been saved, at the cost of it being lost if the activity is
     * recreated.
     */
    private void loadFragment(Fragment fragment, String tag) {

        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("id_berita", id_berita);

        fragment.setArguments(args);

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commitAllowingStateLoss();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // GET TOKEN
        GetToken getToken = new GetToken(KnowledgeAttachmentActivity.this);
        getToken.execute();

    }

    private void backPressed(){
        // Unlike KnowledgeActivity, both back paths just finish without starting another activity,
        // returning to whatever launched this one.
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
