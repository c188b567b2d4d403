/*
 * Shows a two-tab knowledge list, "up to date" and "popular", inside frame_container. Tapping a
 * tab header replaces the shown fragment with a new KnowledgeListFragment whose arguments carry
 * the tab key under "tag", then moves the visible underline divider to that tab. The same key
 * strings drive both the fragment argument and the switch in showHideMenu, so they must stay
 * identical. Each onStart runs a GetToken task and hands a list of four permissions to
 * PermissionUtils under request code 1; the system's answer is passed back to it, and the callback
 * methods this class implements only log. Back, from the toolbar icon or the system key, opens
 * MainActivity and finishes this screen.
 */
package id.go.pu.portalknowledge;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import id.go.pu.portalknowledge.constants.GetToken;
import id.go.pu.portalknowledge.fragment.KnowledgeListFragment;
import id.go.pu.portalknowledge.utils.PermissionResultCallback;
import id.go.pu.portalknowledge.utils.PermissionUtils;

import java.util.ArrayList;

public class KnowledgeActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback{

    LinearLayout linToolbar;
    TextView tvTitle;
    ImageView imgBack;

    RelativeLayout relUpToDate;
    RelativeLayout relPopular;

    View dividerUpToDate;
    View dividerPopular;

    /**
     * Tab keys start empty and are set in onCreate before any click listener can fire; their
     * values must match the case labels in showHideMenu.
     */
    String up_to_date = "";
    String popular = "";

    PermissionUtils permissionUtils;
    ArrayList<String> permissions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge);

        linToolbar = findViewById(R.id.linToolbar);
        tvTitle = findViewById(R.id.tvTitle);
        imgBack = findViewById(R.id.imgBack);

        tvTitle.setText(R.string.title_knowledge);
        linToolbar.setBackgroundResource(R.drawable.no_shadow_linearlayout_header);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backPressed();
            }
        });

        relUpToDate = findViewById(R.id.relUpToDate);
        relPopular = findViewById(R.id.relPopular);

        dividerUpToDate = findViewById(R.id.dividerUpToDate);
        dividerPopular = findViewById(R.id.dividerPopular);

        up_to_date = "up_to_date";
        popular = "popular";

        // The default tab loads without going through a click listener, so the divider state for
        // it is set directly at the end of onCreate instead of via showHideMenu.
        loadFragment(new KnowledgeListFragment(), up_to_date);

        relUpToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragment(new KnowledgeListFragment(), up_to_date);
                showHideMenu(up_to_date);
            }
        });

        relPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragment(new KnowledgeListFragment(), popular);
                showHideMenu(popular);
            }
        });

        dividerUpToDate.setVisibility(View.VISIBLE);
        dividerPopular.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides both dividers first, then shows only the one whose key matches; an unmatched key
     * leaves both hidden, and a null key would throw NullPointerException from the String switch.
     */
    public void showHideMenu(String menu_show){

        dividerUpToDate.setVisibility(View.INVISIBLE);
        dividerPopular.setVisibility(View.INVISIBLE);

        switch (menu_show){

            case "up_to_date":
                dividerUpToDate.setVisibility(View.VISIBLE);

                break;

            case "popular":
                dividerPopular.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Each call builds a fresh argument Bundle, and replace removes whatever fragment currently
     * sits in frame_container, so only one list is ever shown. commitAllowingStateLoss lets the
     * transaction go through even after state has been saved, at the risk of the change being lost
     * if the activity is recreated.
     */
    private void loadFragment(Fragment fragment, String tag) {

        Bundle args = new Bundle();
        args.putString("tag", tag);

        fragment.setArguments(args);

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commitAllowingStateLoss();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionUtils.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void PermissionGranted(int request_code) {
        Log.i("PERMISSION","GRANTED");
    }

    @Override
    public void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions) {
        Log.i("PERMISSION PARTIALLY","GRANTED");
    }

    @Override
    public void PermissionDenied(int request_code) {
        Log.i("PERMISSION","DENIED");
    }

    @Override
    public void NeverAskAgain(int request_code) {
        Log.i("PERMISSION","NEVER ASK AGAIN");
    }

    @Override
    protected void onStart() {
        super.onStart();

        // GET TOKEN
        GetToken getToken = new GetToken(KnowledgeActivity.this);
        getToken.execute();

        permissionUtils=new PermissionUtils(this);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        // Check which permissions is granted
        // Fill with arraylist of permission
        permissionUtils.check_permission(permissions,"Explain here why the app needs permissions",1);

    }

    private void backPressed(){
        // Back starts MainActivity explicitly and finishes, rather than relying on whatever is
        // beneath this activity on the back stack.
        Intent i = new Intent(KnowledgeActivity.this, MainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(KnowledgeActivity.this, MainActivity.class);
        startActivity(i);
        finish();
    }

}
