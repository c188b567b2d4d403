/* Stand-in for Firebase Realtime Database (not served to this build): the in-memory tree raises none. */
package com.google.firebase.database;

public class DatabaseError {
}
