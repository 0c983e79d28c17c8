// Stand-in for firebase-database (com.google.firebase:firebase-database is not served, and its server
// can't be had): the database is the local JSON document firebase-database.json on the class path
// (shipped in stubs/resources), read on each single-value read.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference();
    }
}
