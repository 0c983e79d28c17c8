// Stand-in for firebase-database (not served; no server here): a reference to the root of the local
// JSON document firebase-database.json. Reads are answered on the main thread, as Firebase does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {

    DatabaseReference() {
    }

    public DatabaseReference getRoot() {
        return this;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            DataSnapshot snapshot;
            try (InputStream in = DatabaseReference.class.getClassLoader().getResourceAsStream("firebase-database.json")) {
                if (in == null) throw new IllegalStateException("firebase-database.json is not on the class path");
                snapshot = new DataSnapshot(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError(e.toString()));
                return;
            }
            listener.onDataChange(snapshot);
        });
    }
}
