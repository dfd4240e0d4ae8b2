// Stand-in for the ad SDK's response info: the adapter responses of one ad request.
package com.google.android.gms.ads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class ResponseInfo {
    public final List<AdapterResponseInfo> a;

    public ResponseInfo(List<AdapterResponseInfo> adapterResponses) {
        this.a = adapterResponses;
    }

    public JSONObject b() throws JSONException {
        JSONArray responses = new JSONArray();
        for (AdapterResponseInfo response : a) {
            responses.put(response.a());
        }
        return new JSONObject().put("Adapter Responses", responses);
    }
}
