/* Stand-in for androidx.appcompat (not served to this build): the platform's AlertDialog builder. */
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
