/*
 * Holds the TokenSuccessListener that installs it as ApiUrls.callback during token registration.
 */
package com.melbeno.eng2arabic.Activities;

import unnamed.ApiUrls;

public class TokenCallback implements ApiUrls.Callback {
    public final TokenSuccessListener listener;

    public TokenCallback(TokenSuccessListener listener) {
        this.listener = listener;
    }
}
