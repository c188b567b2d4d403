/*
 * Stand-in for Firebase Realtime Database (not served to this build): one in-memory tree for the
 * whole process. Its starting data may come from the JSON file named by the system property
 * "firebase.data". Listeners hear every change at, above or under their path, on the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Map<String, Object> root = new TreeMap<>();
    final List<Object[]> listeners = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String data = System.getProperty("firebase.data");
            if (data != null) {
                try {
                    instance.root.putAll(fromJson(new JSONObject(new String(Files.readAllBytes(Paths.get(data)), "UTF-8"))));
                } catch (Exception e) {
                    throw new IllegalStateException("firebase.data: " + data, e);
                }
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Tells each listener at, above or under the changed path, on the main thread. */
    void changed(String path) {
        for (Object[] entry : new ArrayList<>(listeners)) {
            String at = (String) entry[0];
            if (at.isEmpty() || path.isEmpty() || (path + "/").startsWith(at + "/") || (at + "/").startsWith(path + "/")) {
                post(at, (ValueEventListener) entry[1]);
            }
        }
    }

    void post(String path, ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Object[] entry : listeners) {
                if (entry[1] == listener) {
                    listener.onDataChange(new DataSnapshot(this, path));
                    return;
                }
            }
        });
    }

    private static Map<String, Object> fromJson(JSONObject object) throws JSONException {
        Map<String, Object> map = new TreeMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                value = fromJson((JSONObject) value);
            } else if (value instanceof Integer) {
                value = ((Integer) value).longValue();
            }
            map.put(key, value);
        }
        return map;
    }
}
