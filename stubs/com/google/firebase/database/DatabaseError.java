// Stand-in for Firebase Realtime Database's error; the in-process tree never fails.
package com.google.firebase.database;

public class DatabaseError {
}
