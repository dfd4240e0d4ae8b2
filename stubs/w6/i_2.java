// Stand-in for the realtime database's Path (obfuscated name): the keys from the root.
package w6;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public final List<String> keys = new ArrayList<>();

    public i_2(String path) {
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
