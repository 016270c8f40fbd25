/*
 * Background task started by FirstActivity.startFirebaseTokenTask; it gets the FirebaseInstanceId
 * instance and attaches a TokenSuccessListener, which holds this task and, through it, the
 * activity.
 */
package com.melbeno.eng2arabic.Activities;

import android.os.AsyncTask;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseTokenTask extends AsyncTask<Void, Void, Void> {

    public final FirstActivity activity;

    public FirebaseTokenTask(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        FirebaseInstanceId.getInstance(com.google.firebase.FirebaseApp.getInstance())
                .getInstanceId()
                .addOnSuccessListener(new TokenSuccessListener(this));
        // The result is unused.
        return null;
    }
}
