// Stand-in for Picasso's Callback: told on the main thread whether a load into a view worked.
package com.squareup.picasso;

public interface Callback {
    void onSuccess();

    void onError(Exception e);
}
