package id.go.pu.portalknowledge.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/**
 * Asks for the permissions an activity needs and sorts the answer into the activity's
 * PermissionResultCallback.
 */
public class PermissionUtils {
    private Activity activity;
    private PermissionResultCallback callback;

    public PermissionUtils(Activity activity) {
        this.activity = activity;
        this.callback = (PermissionResultCallback) activity;
    }

    /**
     * Asks only for the permissions not yet granted. When Android says a rationale is due, the
     * explanation is shown first and the request follows its OK.
     */
    public void check_permission(ArrayList<String> permissions, String explanation, final int request_code) {
        final ArrayList<String> needed = new ArrayList<>();
        boolean rationale = false;
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
                rationale |= activity.shouldShowRequestPermissionRationale(permission);
            }
        }

        if (needed.isEmpty()) {
            callback.PermissionGranted(request_code);
        } else if (rationale) {
            new AlertDialog.Builder(activity)
                    .setMessage(explanation)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.requestPermissions(needed.toArray(new String[0]), request_code))
                    .show();
        } else {
            activity.requestPermissions(needed.toArray(new String[0]), request_code);
        }
    }

    /**
     * All granted: PermissionGranted. Some granted: PartialPermissionGranted with those. None
     * granted: PermissionDenied when Android may still ask for one of them, else NeverAskAgain.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> granted = new ArrayList<>();
        boolean canAskAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                canAskAgain |= activity.shouldShowRequestPermissionRationale(permissions[i]);
            }
        }

        if (granted.size() == permissions.length) {
            callback.PermissionGranted(requestCode);
        } else if (!granted.isEmpty()) {
            callback.PartialPermissionGranted(requestCode, granted);
        } else if (canAskAgain) {
            callback.PermissionDenied(requestCode);
        } else {
            callback.NeverAskAgain(requestCode);
        }
    }
}
