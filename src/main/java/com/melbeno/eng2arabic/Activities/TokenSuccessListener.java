/*
 * Takes the Firebase instance ID result, keeps the device token in the private "GCM" preferences
 * under "device_token", and registers it through ApiUrls.registerToken with the owner's activity.
 * A new TokenCallback for this listener is installed as ApiUrls.callback first.
 */
package com.melbeno.eng2arabic.Activities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import unnamed.ApiUrls;
import com.google.firebase.iid.InstanceIdResult;

public class TokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
    public final FirebaseTokenTask owner;

         public TokenSuccessListener(FirebaseTokenTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(InstanceIdResult pInstanceIdResult) {
        //this updates the token
        String token = pInstanceIdResult.getToken();
        SharedPreferences GCM_preference = owner.activity.getSharedPreferences("GCM", Context.MODE_PRIVATE);
        SharedPreferences.Editor Editor = GCM_preference.edit();
        ApiUrls.callback = new TokenCallback(this);
        // A null token registers and stores "1234". A real token replaces a stored "1234" or empty
        // value and is then registered. Any other stored value, the same token included, leaves
        // both untouched.
        if (token == null) {
            ApiUrls.registerToken(owner.activity, "1234");
            Editor.putString("device_token", "1234");
            Editor.commit();
        } else if (GCM_preference.getString("device_token", "").equals("1234")) {
            Editor.putString("device_token", token);
            Editor.commit();
            ApiUrls.registerToken(owner.activity, token);
        } else if (GCM_preference.getString("device_token", "").equals("")) {
            Editor.putString("device_token", token);
            Editor.commit();
            ApiUrls.registerToken(owner.activity, token);
        }

    }
}
