/*
 * Holds an ad error's code (a), message (b), domain (c) and an optional cause (d), and renders it
 * in two ways. a() converts it to an InternalAdError with at most one nested cause, and b() builds
 * a JSONObject that recurses through the cause chain. toString pretty-prints that JSON. Every
 * field is final, so an instance is fixed once constructed.
 */
package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

import adsinternal.InternalAdError;

import org.json.JSONException;
import org.json.JSONObject;

public class AdError {

    public final int a;

    @RecentlyNonNull
    public final String b;

    /**
     * Null when the three-argument constructor is used.
     */
    public final AdError d;

    @RecentlyNonNull
    public final String c;

    public AdError(int errorCode, @RecentlyNonNull String message, @RecentlyNonNull String domain) {
        this.a = errorCode;
        this.b = message;
        this.c = domain;
        this.d = null;
    }


    public AdError(int errorCode, @RecentlyNonNull String message, @RecentlyNonNull String domain, AdError cause) {
        this.a = errorCode;
        this.b = message;
        this.c = domain;
        this.d = cause;
    }

    /**
     * Nests only one level; the cause's own cause is passed on as null.
     */
    public final InternalAdError a() {
        InternalAdError internalError;
        AdError adError = this.d;
        if (adError == null) {
            internalError = null;
        } else {
            // For a cause with code 3, this gives an inner InternalAdError with code 3 whose fifth
            // argument is null.
            internalError = new InternalAdError(adError.a, adError.b, adError.c, null, null);
        }
        return new InternalAdError(this.a, this.b, this.c, internalError, null);
    }


    @RecentlyNonNull
    public JSONObject b() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", this.a);
        json.put("Message", this.b);
        json.put("Domain", this.c);
        // Recursing through cause.b() renders a chain of any depth, unlike a(), which stops after
        // one level.
        AdError cause = this.d;
        // A missing cause is written as the string "null", not JSON null.
        json.put("Cause", cause == null ? "null" : cause.b());
        return json;
    }


    @RecentlyNonNull
    @Override
    public String toString() {
        try {
            // Indents by two spaces.
            return b().toString(2);
        } catch (JSONException e) {
            // A JSON failure yields a fixed text instead of throwing.
            return "Error forming toString output.";
        }
    }


}
