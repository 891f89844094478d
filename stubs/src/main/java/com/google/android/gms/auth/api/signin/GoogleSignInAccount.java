package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * Stand-in for Play services' GoogleSignInAccount, whose constructor the files call is
 * package-private in the library: the values read from its parcel.
 */
public final class GoogleSignInAccount {
    public final int version;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expiration;
    public final String obfuscatedId;
    public final ArrayList<Scope> scopes;
    public final String givenName;
    public final String familyName;

    /**
     * Only stores the values: unlike Play services' class, which extends AbstractSafeParcelable,
     * this stub can't be written to a parcel and gives its values as fields, not getters.
     */
    public GoogleSignInAccount(int version, String id, String idToken, String email, String displayName, Uri photoUrl, String serverAuthCode, long expiration, String obfuscatedId, ArrayList<Scope> scopes, String givenName, String familyName) {
        this.version = version;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expiration = expiration;
        this.obfuscatedId = obfuscatedId;
        this.scopes = scopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }
}
