// Stand-in for a cloud database snapshot (a server, not served here): a key and the value read
// under it, a nested map for a node with children.
package c.b.b.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class a_2 {
    private final String key;
    private final Object value;

    a_2(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The children, each with its key; none for a leaf or a missing value. */
    public Iterable<a_2> a() {
        List<a_2> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new a_2((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    public String b() {
        return key;
    }

    /** The value, or null when nothing is stored here. */
    public Object d() {
        return value;
    }
}
