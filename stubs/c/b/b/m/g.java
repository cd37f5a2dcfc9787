// Stand-in for the cloud database (a server, not served here): one in-memory tree of nested maps
// for the whole process.
package c.b.b.m;

import java.util.LinkedHashMap;
import java.util.Map;

public class g {
    private static final g instance = new g();

    final Map<String, Object> root = new LinkedHashMap<>();

    public static g c() {
        return instance;
    }

    /** The reference to the root of the tree. */
    public d b() {
        return new d(this, new String[0]);
    }
}
