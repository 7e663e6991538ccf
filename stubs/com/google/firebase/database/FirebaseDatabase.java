// Stand-in for Firebase Realtime Database (no registry serves it here): one in-process tree of values.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final Map<String, Object> root = new HashMap<>();
    final List<DatabaseReference.Registration> listeners = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }
}
