// Stand-in for Picasso, the image loader for URLs: get().load(url).into(view, callback).
package com.squareup.picasso;

import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The loader singleton: images load on its worker threads and are set on the main thread. */
public class Picasso {
    static Picasso instance;
    public final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "picasso-load");
        t.setDaemon(true);
        return t;
    });
    /** The latest request made for each view (main thread only), so an older, slower load never overwrites it. */
    public final Map<ImageView, RequestCreator> latest = new WeakHashMap<>();

    public static synchronized Picasso get() {
        if (instance == null) instance = new Picasso();
        return instance;
    }

    /** A request for the image at a URL (http(s), file:) or a file path. */
    public RequestCreator load(String path) {
        // Unlike Picasso, an empty path is not rejected here with IllegalArgumentException; its
        // load just fails later.
        return new RequestCreator(this, path);
    }
}
