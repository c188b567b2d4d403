/*
 * Callbacks that report the result of a permission request for a given request code.
 */
package id.go.pu.portalknowledge.utils;

import java.util.ArrayList;

public interface PermissionResultCallback {

    void PermissionGranted(int request_code);
    void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions);
    void PermissionDenied(int request_code);
    void NeverAskAgain(int request_code);
}
