// Stand-in for a cloud services component (not served here): the type it provides, the
// dependencies it needs and the factory that makes its value.
package c.b.b.l;

import java.util.ArrayList;
import java.util.List;

public class d<T> {
    public final Class<T> type;
    public final List<n> dependencies;
    public final g factory;

    d(Class<T> type, List<n> dependencies, g factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    /** A component that always gives value. */
    public static <T> d<T> a(T value, Class<T> type) {
        return new d<>(type, new ArrayList<>(), container -> value);
    }

    public static <T> b_2<T> a(Class<T> type) {
        return new b_2<>(type);
    }

    /** Builds a component. */
    public static class b_2<T> {
        private final Class<T> type;
        private final List<n> dependencies = new ArrayList<>();
        private g factory;

        b_2(Class<T> type) {
            this.type = type;
        }

        public b_2<T> a(n dependency) {
            dependencies.add(dependency);
            return this;
        }

        public b_2<T> a(g factory) {
            this.factory = factory;
            return this;
        }

        public d<T> b() {
            return new d<>(type, dependencies, factory);
        }
    }
}
