/* Stand-in for androidx.appcompat (not served to this build): an AppCompatActivity is a FragmentActivity. */
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
