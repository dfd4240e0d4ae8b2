// Stand-in for the realtime database's DataSnapshot (obfuscated name): a read-only node of the JSON document.
package r6;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A node: its key and its value as the JSON types (JSONObject, JSONArray, String, Integer, Long,
 * Double, Boolean), or null when the node is absent (an empty snapshot).
 */
public class a_2 {
    public final String key;
    public final Object value;

    public a_2(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    /** child(path): the node under a key or a slash-separated path; absent children have a null value. */
    public a_2 a(String path) {
        a_2 node = this;
        for (String k : path.split("/")) {
            if (k.isEmpty()) continue;
            Object v = node.value;
            if (v instanceof JSONArray && k.matches("\\d{1,9}")) v = ((JSONArray) v).opt(Integer.parseInt(k));
            else v = v instanceof JSONObject ? ((JSONObject) v).opt(k) : null;
            node = new a_2(k, v);
        }
        return node;
    }

    /** getValue. */
    public Object b() {
        return value;
    }

    /** getChildren, in document order; an array's children are "0", "1", ... */
    public List<a_2> c() {
        List<a_2> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) children.add(a(it.next()));
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) children.add(a(String.valueOf(i)));
        }
        return children;
    }

    /** getKey: null for the root. */
    public String d() {
        return key;
    }
}
