/*
 * Writes the given presence string to the signed-in user's status under Users.
 * ConsultationActivity calls it with online on resume and offline on pause.
 */
package id.go.pu.portalknowledge.consultation.service;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Presence of the signed-in user, kept in "Users/<uid>/status".
 */
public class Status {

    public static void update(String status) {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseDatabase.getInstance().getReference("Users").child(uid).child("status").setValue(status);
    }
}
