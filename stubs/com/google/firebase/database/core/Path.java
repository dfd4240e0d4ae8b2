// Stand-in for the realtime database's Path: the keys from the root.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;

public class Path {
    public final List<String> keys = new ArrayList<>();

    public Path(String path) {
        for (String k : path.split("/")) if (!k.isEmpty()) keys.add(k);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
