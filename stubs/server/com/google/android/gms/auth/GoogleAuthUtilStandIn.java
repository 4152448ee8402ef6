// Stand-in (test scope) for the Google sign-in token service: GoogleAuthUtil.getToken needs Google Play services, which
// Robolectric lacks. A test that signs in with Google names it in @Config(shadows); the chosen account's e-mail is the token.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleAuthUtil.class)
public class GoogleAuthUtilStandIn {
    @Implementation
    protected static String getToken(Context context, Account account, String scope) {
        return account.name;
    }
}
