/*
 * Extends AdError with a ResponseInfo (e) and widens its JSON. b() adds a "Response Info" key,
 * gated by a runtime flag read from AdsClient, and toString reuses that override. The cause is
 * still rendered by its own b() through the base method.
 */
package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

import adsinternal.AdFlags;
import adsinternal.AdsClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoadAdError extends AdError {

    public final ResponseInfo e;

    public LoadAdError(int errorCode, @RecentlyNonNull String message, @RecentlyNonNull String domain, AdError cause, ResponseInfo responseInfo) {
        // The code, message, domain and cause go through AdError's four-argument constructor, so
        // a() and the base fields behave as for a plain AdError.
        super(errorCode, message, domain, cause);
        this.e = responseInfo;
    }

    @Override
    @RecentlyNonNull
    public final JSONObject b() throws JSONException {
        // Adds "Response Info" on top of the base error fields.
        JSONObject info = super.b();
        // the response info is only written when the flag is enabled
        ResponseInfo responseInfo = null;
        // The flag is read on every call; when it is off, "null" is written even if e is set.
        if (AdsClient.instance.flags.get(AdFlags.responseInfoInErrors).booleanValue()) {
            responseInfo = this.e;
        }
        info.put("Response Info", responseInfo == null ? "null" : responseInfo.b());

        return info;
    }
    /**
     * Calls the overridden b, so the output includes "Response Info".
     */
    @Override
    @RecentlyNonNull
    public String toString() {
        try {
            return b().toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
