// Stand-in for Glide's RequestManager: asBitmap(), or load a drawable resource.
package com.bumptech.glide;

import android.content.Context;

/** Starts requests for one context. */
public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** The model will be decoded to a Bitmap. */
    public RequestBuilder asBitmap() {
        return new RequestBuilder();
    }

    /** A drawable resource. */
    public RequestBuilder load(int resId) {
        return new RequestBuilder().model(resId);
    }
}
