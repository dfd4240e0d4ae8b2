// Stand-in for Glide, the image loader: with(ctx) and get(ctx).requestManagerRetriever.get(ctx) give a RequestManager.
package com.bumptech.glide;

import android.content.Context;

/** The loader singleton; its retriever hands out request managers. */
public class Glide {
    static Glide instance;
    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static synchronized Glide get(Context context) {
        if (instance == null) instance = new Glide();
        return instance;
    }

    public static RequestManager with(Context context) {
        return get(context).requestManagerRetriever.get(context);
    }
}
