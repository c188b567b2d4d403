/*
 * Stand-in for Firebase Realtime Database (not served to this build): the data at a path of the
 * in-memory tree, read into a class with a no-arg constructor by its field names.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final FirebaseDatabase database;
    private final String path;

    DataSnapshot(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    private Object value() {
        Object node = database.root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        Object node = value();
        if (node instanceof Map) {
            for (Object key : ((Map<?, ?>) node).keySet()) {
                children.add(new DataSnapshot(database, path.isEmpty() ? key.toString() : path + "/" + key));
            }
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        Object node = value();
        if (!(node instanceof Map)) {
            return (T) node;
        }
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                Field field;
                try {
                    field = type.getDeclaredField(entry.getKey().toString());
                } catch (NoSuchFieldException e) {
                    continue;
                }
                field.setAccessible(true);
                // Values are set as stored, with no conversion, unlike Firebase, which converts
                // numbers to the field's type and nested data to the field's class; in this stub a
                // stored Long put into an int field throws IllegalArgumentException.
                field.set(object, entry.getValue());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read " + path + " as " + type.getName(), e);
        }
    }
}
