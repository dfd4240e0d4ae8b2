// Stand-in for Glide's RequestBuilder: load(bytes) sets the model, into(view) shows it.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * One request: a model (encoded image bytes or a drawable resource id) put into an ImageView.
 * It runs at once on the calling thread; bytes that don't decode leave the view as it was.
 */
public class RequestBuilder {
    public Object model;

    public RequestBuilder model(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder load(byte[] bytes) {
        return model(bytes);
    }

    /**
     * Unlike the library, which throws IllegalArgumentException when into is called off the main
     * thread, this stub accepts any thread.
     */
    public void into(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else if (model instanceof byte[]) {
            Bitmap bitmap = decode((byte[]) model);
            if (bitmap != null) view.setImageBitmap(bitmap);
        }
    }

    /** Decodes image bytes, downsampled to at most 1024 px a side as the real loaders size to the view; null if undecodable. */
    public static Bitmap decode(byte[] data) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        opts.inSampleSize = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > 1024) opts.inSampleSize *= 2;
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    }
}
