/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which is not
 * rebuilt here. getToken hands back the install's token from the Instance ID stand-in, so both give
 * the same id. Only the members the app calls.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(FirebaseInstanceId.token(FirebaseApp.getInstance().getApplicationContext()));
    }
}
