/*
 * Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common), which is not rebuilt
 * here. The real one is set up with the application by Firebase's own init provider; this one takes
 * the running application the first time it is asked for. Only the members the app calls.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            try {
                Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                instance = new FirebaseApp((Context) application);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
            }
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
