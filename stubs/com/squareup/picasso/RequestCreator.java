// Stand-in for Picasso's RequestCreator: into(view, callback) loads the URL off the main thread and sets it on it.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/** One load of the image at path. A failed load (or a null path) leaves the view as it was. */
public class RequestCreator {
    public final Picasso picasso;
    public final String path;

    public RequestCreator(Picasso picasso, String path) {
        this.picasso = picasso;
        this.path = path;
    }

    /** Called on the main thread; callback may be null. */
    public void into(ImageView view, Callback callback) {
        picasso.latest.put(view, this);
        if (path == null) return;
        // Nothing is cached, so each call fetches and decodes anew, where Picasso may set a
        // memory-cached image at once.
        picasso.executor.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                bitmap = fetch();
            } catch (Exception e) {
                error = e;
            }
            Bitmap result = bitmap;
            Exception failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (picasso.latest.get(view) != this) return; // a later request owns the view
                picasso.latest.remove(view);
                if (result != null) view.setImageBitmap(result);
                if (callback == null) return;
                if (result != null) callback.onSuccess();
                else callback.onError(failure);
            });
        });
    }

    /** Reads and decodes the image; a plain path is a local file. */
    public Bitmap fetch() throws IOException {
        URL url = path.startsWith("/") ? new File(path).toURI().toURL() : new URL(path);
        URLConnection conn = url.openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(20000);
        byte[] data;
        try (InputStream in = conn.getInputStream()) {
            data = in.readAllBytes();
        }
        Bitmap bitmap = com.bumptech.glide.RequestBuilder.decode(data);
        if (bitmap == null) throw new IOException("Cannot decode image " + path);
        return bitmap;
    }
}
