// Stand-in for Glide, the image loader: with(ctx)/d(ctx) and b(ctx).f.c(ctx) give a RequestManager.
package com.bumptech.glide;

import android.content.Context;

/** The loader singleton; its retriever f hands out request managers. */
public class Glide {
    static Glide instance;
    public final RequestManagerRetriever f = new RequestManagerRetriever();

    /** get(context). */
    public static synchronized Glide b(Context context) {
        if (instance == null) instance = new Glide();
        return instance;
    }

    /** with(context). */
    public static RequestManager d(Context context) {
        return b(context).f.c(context);
    }

    public static RequestManager with(Context context) {
        return d(context);
    }
}
