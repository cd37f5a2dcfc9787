// Stand-in for a cloud services component (not served here): the type it provides and the
// factory that makes its value; its dependencies are declared but not resolved here.
package c.b.b.l;

public class d<T> {
    public final Class<T> type;
    public final g factory;

    d(Class<T> type, g factory) {
        this.type = type;
        this.factory = factory;
    }

    /** A component that always gives value. */
    public static <T> d<T> a(T value, Class<T> type) {
        return new d<>(type, container -> value);
    }

    public static <T> b_2<T> a(Class<T> type) {
        return new b_2<>(type);
    }

    /** Builds a component. */
    public static class b_2<T> {
        private final Class<T> type;
        private g factory;

        b_2(Class<T> type) {
            this.type = type;
        }

        public b_2<T> a(n dependency) {
            return this;
        }

        public b_2<T> a(g factory) {
            this.factory = factory;
            return this;
        }

        public d<T> b() {
            return new d<>(type, factory);
        }
    }
}
