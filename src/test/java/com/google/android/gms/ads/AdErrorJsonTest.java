/*
 * Checks how AdError, LoadAdError and AdapterResponseInfo render to JSON, and how VideoController
 * forwards callbacks, with plain JUnit and no Robolectric runner. The load-error test changes a
 * flag in the global AdsClient, and its finally block clears the flag map so that later tests
 * start with it unset.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.w6_2;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Collections;

import adsinternal.AdFlags;
import adsinternal.AdapterResponse;
import adsinternal.AdsClient;
import adsinternal.InternalAdError;

/** The ad errors and responses render as JSON; the video controller replays its stored callbacks. */
public class AdErrorJsonTest {

    @Test
    public void adErrorRendersItsCauseAndNestsOneLevel() throws Exception {
        AdError noFill = new AdError(3, "No fill", "ads");
        // The cause nests as an object under "Cause", while the cause itself, having none, writes
        // the string "null".
        JSONObject json = new AdError(1, "Outer", "ads", noFill).b();
        assertEquals(1, json.getInt("Code"));
        assertEquals("No fill", json.getJSONObject("Cause").getString("Message"));
        assertEquals("null", noFill.b().getString("Cause"));
        // toString(2) puts each key on its own line with two spaces of indent, which this
        // substring matches.
        assertTrue(noFill.toString().contains("\n  \"Code\": 3,"));
        // Three levels go in and a() keeps two: the middle error becomes the cause, and its own
        // cause noFill is dropped.
        InternalAdError internal = new AdError(1, "Outer", "ads", new AdError(2, "Mid", "ads", noFill)).a();
        assertEquals(2, internal.cause.code);
        assertNull(internal.cause.cause);
    }

    @Test
    public void loadErrorWritesResponseInfoOnlyWhileTheFlagIsOn() throws Exception {
        AdapterResponse response = new AdapterResponse();
        response.adapterName = "Mock";
        // The single AdapterResponseInfo appears in the JSON under "Adapter Responses".
        LoadAdError error = new LoadAdError(0, "Internal", "ads", null, new ResponseInfo(Collections.singletonList(new AdapterResponseInfo(response))));
        try {
            AdsClient.instance.flags.values.put(AdFlags.responseInfoInErrors, true);
            JSONObject info = error.b().getJSONObject("Response Info");
            assertEquals("Mock", info.getJSONArray("Adapter Responses").getJSONObject(0).getString("Adapter"));
            // Turning the flag off changes b() on the same object at once, because the flag is
            // read on every call.
            AdsClient.instance.flags.values.put(AdFlags.responseInfoInErrors, false);
            assertEquals("null", error.b().getString("Response Info"));
            assertTrue(error.toString().contains("\"Response Info\": \"null\""));
        } finally {
            AdsClient.instance.flags.values.clear();
        }
    }

    @Test
    public void adapterResponseRendersCredentialsAndItsError() throws Exception {
        AdapterResponse response = new AdapterResponse();
        response.adapterName = "Mock";
        response.latency = 120;
        response.credentials.put("unit", "42");
        JSONObject json = new AdapterResponseInfo(response).a();
        assertEquals(120, json.getLong("Latency"));
        assertEquals("42", json.getJSONObject("Credentials").getString("unit"));
        assertEquals("null", json.getString("Ad Error"));
        // The error is set after a wrapper already exists, so a new AdapterResponseInfo is built
        // to pick it up.
        response.error = new InternalAdError(3, "No fill", "ads", null, null);
        assertEquals("No fill", new AdapterResponseInfo(response).a().getJSONObject("Ad Error").getString("Message"));
    }

    @Test
    public void videoControllerReplaysStoredCallbacksOnceItHasAController() throws Exception {
        VideoController video = new VideoController();
        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks() {
        };
        // These callbacks are set before any controller exists, and b(remote) replays them;
        // remote.callbacks is the wrapper it received.
        video.setVideoLifecycleCallbacks(callbacks);
        w6_2 remote = new w6_2();
        video.b(remote);
        assertSame(callbacks, remote.callbacks.callbacks);
    }
}
