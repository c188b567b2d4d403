/* Stand-in for androidx.fragment (not served to this build): an Activity whose fragment manager is the platform's. */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
