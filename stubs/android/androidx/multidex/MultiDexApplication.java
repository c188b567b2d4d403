/* Stand-in for androidx.multidex (not served to this build): on a JVM there is no dex limit, so a plain Application. */
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
