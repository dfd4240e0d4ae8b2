// Stand-in for Firebase's ComponentRuntime: an app's components by type.
package com.google.firebase.components;

import java.util.HashMap;
import java.util.Map;

/** get(type) gives the app's component of that type, or null. */
public class ComponentRuntime {
    public final Map<Class<?>, Object> map = new HashMap<>();

    public <T> T get(Class<T> type) {
        return type.cast(map.get(type));
    }
}
