/*
 * Stand-in for Firebase Realtime Database (not served to this build): a path in the in-memory tree
 * of FirebaseDatabase. Objects are stored by their fields, numbers as Long.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    private static long lastPushTime;

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        String trimmed = child.replaceAll("^/+|/+$", "");
        return new DatabaseReference(database, path.isEmpty() ? trimmed : path + "/" + trimmed);
    }

    /** A new child whose key sorts after every key pushed before it. */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
            // Keys here are a dash and fifteen digits of milliseconds, unlike Firebase's
            // twenty-character push ids with random characters, though both sort in push order.
            return child(String.format("-%015d", lastPushTime));
        }
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        Map<String, Object> node = database.root;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = node.get(keys[i]);
            if (!(next instanceof Map)) {
                next = new TreeMap<String, Object>();
                node.put(keys[i], next);
            }
            node = (Map<String, Object>) next;
        }
        Object stored = toTree(value);
        if (path.isEmpty()) {
            database.root.clear();
            database.root.putAll((Map<String, Object>) stored);
        } else if (stored == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], stored);
        }
        database.changed(path);
        return new Task<>(true);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners.add(new Object[]{path, listener});
        database.post(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.removeIf(entry -> entry[1] == listener);
    }

    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Map<String, Object> tree = new TreeMap<>();
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    tree.put(entry.getKey().toString(), toTree(entry.getValue()));
                }
            } else {
                // Every non-static field declared in the class itself is stored, private ones too,
                // unlike Firebase, which reads public fields and getters, inherited ones included.
                for (Field field : value.getClass().getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        tree.put(field.getName(), toTree(field.get(value)));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        tree.values().removeIf(v -> v == null);
        return tree;
    }
}
