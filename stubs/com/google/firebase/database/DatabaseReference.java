// Stand-in for Firebase Realtime Database: a path into the in-process tree of FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps listener registrations in the shared list of FirebaseDatabase and walks its root map by
 * path keys to read and write nodes.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(key);
        return new DatabaseReference(database, childPath);
    }

    /** Hands the listener the node's current value at once, and again after every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners.add(new Registration(path, listener));
        // This stub calls the listener synchronously, unlike Firebase, which delivers events
        // asynchronously.
        listener.onDataChange(new DataSnapshot(read()));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        // Drops the listener from every path, not just this reference's location.
        database.listeners.removeIf(registration -> registration.listener == listener);
    }

    /** Replaces a child node (null removes it) and tells the listeners on it, above it and below it. */
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        Map<String, Object> node = database.root;
        for (int i = 0; i < path.size() - 1; i++) {
            Object next = node.get(path.get(i));
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                node.put(path.get(i), next);
            }
            node = (Map<String, Object>) next;
        }
        if (value == null) {
            node.remove(path.get(path.size() - 1));
        } else {
            node.put(path.get(path.size() - 1), value);
        }
        for (Registration registration : new ArrayList<>(database.listeners)) {
            List<String> other = registration.path;
            int shared = Math.min(other.size(), path.size());
            if (other.subList(0, shared).equals(path.subList(0, shared))) {
                registration.listener.onDataChange(new DataSnapshot(new DatabaseReference(database, other).read()));
            }
        }
    }

    private Object read() {
        Object node = database.root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    static class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
