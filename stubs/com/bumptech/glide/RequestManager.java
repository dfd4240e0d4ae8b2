// Stand-in for Glide's RequestManager: i() = asBitmap(), k(resId)/load(resId) = load a drawable resource.
package com.bumptech.glide;

import android.content.Context;

/** Starts requests for one context. */
public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** asBitmap(): the model will be decoded to a Bitmap. */
    public RequestBuilder i() {
        return new RequestBuilder();
    }

    /** load(@DrawableRes int). */
    public RequestBuilder k(int resId) {
        return new RequestBuilder().model(resId);
    }

    public RequestBuilder load(int resId) {
        return k(resId);
    }
}
