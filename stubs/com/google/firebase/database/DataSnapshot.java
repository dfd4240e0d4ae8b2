// Stand-in for the realtime database's DataSnapshot: a read-only node of the JSON document.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A node: its key and its value as the JSON types (JSONObject, JSONArray, String, Integer, Long,
 * Double, Boolean), or null when the node is absent (an empty snapshot).
 */
public class DataSnapshot {
    public final String key;
    public final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    /** The node under a key or a slash-separated path; absent children have a null value. */
    public DataSnapshot child(String path) {
        DataSnapshot node = this;
        for (String k : path.split("/")) {
            if (k.isEmpty()) continue;
            Object v = node.value;
            if (v instanceof JSONArray && k.matches("\\d{1,9}")) v = ((JSONArray) v).opt(Integer.parseInt(k));
            else v = v instanceof JSONObject ? ((JSONObject) v).opt(k) : null;
            node = new DataSnapshot(k, v);
        }
        return node;
    }

    public Object getValue() {
        // Values come back as JSONObject, JSONArray or Integer here, where the real snapshot gives
        // Map, List and Long.
        return value;
    }

    /** In document order; an array's children are "0", "1", ... */
    public List<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            // Children come in the JSON object's own order here, while the real snapshot gives
            // them sorted by key.
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) children.add(child(it.next()));
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) children.add(child(String.valueOf(i)));
        }
        return children;
    }

    /** null for the root. */
    public String getKey() {
        return key;
    }
}
