// Stand-in for a cloud database reference (a server, not served here): a path into the in-memory
// tree of g.
package c.b.b.m;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class d {
    private final g database;
    private final String[] path;

    d(g database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /** The child reference with the given key. */
    public d a(String key) {
        String[] child = Arrays.copyOf(path, path.length + 1);
        child[path.length] = key;
        return new d(database, child);
    }

    /** Stores value at this path, making the nodes above it as needed. */
    @SuppressWarnings("unchecked")
    public void a(Object value) {
        Map<String, Object> node = database.root;
        for (int i = 0; i < path.length - 1; i++) {
            Object next = node.get(path[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                node.put(path[i], next);
            }
            node = (Map<String, Object>) next;
        }
        node.put(path[path.length - 1], value);
    }

    /** Reads this path once and hands the snapshot to the listener; a missing path reads null. */
    @SuppressWarnings("unchecked")
    public void a(p listener) {
        Object value = database.root;
        for (String key : path) {
            value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        }
        listener.a(new a_2(path.length == 0 ? null : path[path.length - 1], value));
    }
}
