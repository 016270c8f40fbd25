/*
 * Stand-in for Firebase Instance ID's InstanceIdResult (com.google.firebase:firebase-iid), which is
 * not rebuilt here. Only the member the app calls.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
