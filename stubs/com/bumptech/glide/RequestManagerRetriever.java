// Stand-in for Glide's RequestManagerRetriever: a request manager for a context.
package com.bumptech.glide;

import android.content.Context;

/** Hands out a request manager for a context. */
public class RequestManagerRetriever {
    /**
     * A new manager on every call with no lifecycle tracking, whereas the library reuses one per
     * activity or application and pauses its requests with that lifecycle.
     */
    public RequestManager get(Context context) {
        return new RequestManager(context);
    }
}
