/*
 * Fetches the Firebase Cloud Messaging registration token when a network connection exists and
 * reports it through ApiUrls.registerToken. The fetch runs in onCreate and again when the
 * permission result for request code 8889 arrives. The "device_token" entry in the "GCM"
 * preferences file decides whether to report: a fetched token is saved and sent only when the
 * stored value is empty or "1234". A successful task with a null result saves and sends "1234"
 * instead.
 */
package com.github.evtevia.Notification.Push;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import unnamed.ApiUrls;
import unnamed.BaseActivity;

public class FCMActivity extends BaseActivity {

    public FCMActivity() {
    }

    /**
     * Returns false when there is no active network, so the caller skips the token request
     * entirely.
     */
    public static boolean isNetworkAvailable(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no connection nothing is fetched, and this class schedules no retry.
        if (isNetworkAvailable(getApplicationContext())) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    final SharedPreferences prefs = getSharedPreferences("GCM", MODE_PRIVATE);


                    SharedPreferences.Editor editor = prefs.edit();
                    // A failed task returns before anything is written or sent.
                    if (!task.isSuccessful()) {
                        return;
                    }

                    // Get the registration token
                    String gcmId = task.getResult();


                    String regId = prefs.getString("device_token", "");
                    // A null result registers "1234" and stores it, so a later fetch that returns
                    // a real token will replace it.
                    if (gcmId == null) {
                        ApiUrls.registerToken(FCMActivity.this, "1234");

                        editor.putString("device_token", "1234");
                        editor.apply();

                    } else {
                        // Example: stored "1234" and fetched "abc" saves "abc" and sends it; a
                        // later fetch of "xyz" matches neither branch, so nothing is saved or
                        // sent.
                        if (regId.equals("1234")) {
                            // The token is applied to preferences before it is sent, and the send
                            // is not checked here.
                            editor.putString("device_token", gcmId);
                            editor.apply();
                            ApiUrls.registerToken(FCMActivity.this, gcmId);
                        } else if (regId.equals("")) {
                            editor.putString("device_token", gcmId);
                            editor.apply();
                            ApiUrls.registerToken(FCMActivity.this, gcmId);
                        }
                    }

                }
            });
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Other request codes are ignored; this code repeats the onCreate token flow step for
        // step.
        if (requestCode == 8889) {
            if (isNetworkAvailable(getApplicationContext())) {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        final SharedPreferences prefs = getSharedPreferences("GCM", MODE_PRIVATE);


                        SharedPreferences.Editor editor = prefs.edit();
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get the registration token
                        String gcmId = task.getResult();


                        String regId = prefs.getString("device_token", "");
                        if (gcmId == null) {
                            ApiUrls.registerToken(FCMActivity.this, "1234");

                            editor.putString("device_token", "1234");
                            editor.apply();

                        } else {
                            if (regId.equals("1234")) {
                                editor.putString("device_token", gcmId);
                                editor.apply();
                                ApiUrls.registerToken(FCMActivity.this, gcmId);
                            } else if (regId.equals("")) {
                                editor.putString("device_token", gcmId);
                                editor.apply();
                                ApiUrls.registerToken(FCMActivity.this, gcmId);
                            }
                        }

                    }
                });
            }

        }
    }


}
