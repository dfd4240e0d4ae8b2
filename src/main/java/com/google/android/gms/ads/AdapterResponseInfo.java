/*
 * Wraps an AdapterResponse and renders it as JSON. The constructor converts the response's
 * InternalAdError to an AdError once. a() reads the adapter name, latency and credentials from the
 * wrapped response at call time and writes the stored error through AdError.b(). toString
 * pretty-prints that JSON.
 */
package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

import adsinternal.AdapterResponse;
import adsinternal.InternalAdError;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdapterResponseInfo {

    public final AdapterResponse a;

    public final AdError b;

    /**
     * adapterResponse must be non-null; it is read straight away.
     */
    public AdapterResponseInfo(AdapterResponse adapterResponse) {
        this.a = adapterResponse;
        InternalAdError error = adapterResponse.error;
        // b stays null when the response has no error.
        this.b = error == null ? null : error.toAdError();
    }


    @RecentlyNonNull
    public final JSONObject a() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Adapter", this.a.adapterName);
        json.put("Latency", this.a.latency);
        JSONObject credentials = new JSONObject();
        // Credentials are copied one key at a time into a nested object.
        for (String str : this.a.credentials.keySet()) {
            // Only keys present at call time are copied; an empty map gives an empty "Credentials"
            // object.
            credentials.put(str, this.a.credentials.get(str));
        }
        json.put("Credentials", credentials);
        // This is the error converted in the constructor, so setting the response's error later is
        // not seen here; the test builds a new wrapper to see it.
        AdError error = this.b;
        // A missing error is written as the string "null".
        json.put("Ad Error", error == null ? "null" : error.b());
        return json;
    }


    @Override
    @RecentlyNonNull
    public String toString() {
        try {
            return a().toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
