// Stand-in for Glide's RequestManagerRetriever: c(ctx) = get(ctx), a request manager for the context.
package com.bumptech.glide;

import android.content.Context;

/** Hands out a request manager for a context. */
public class RequestManagerRetriever {
    public RequestManager c(Context context) {
        return new RequestManager(context);
    }
}
