// Stand-in for the Play services object helpers (not served here): equality, hash and a
// "Name{field=value, ...}" text form.
package c.b.a.a.d.o;

import java.util.Arrays;
import java.util.Objects;

public final class t {

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int a(Object[] values) {
        return Arrays.hashCode(values);
    }

    public static a_2 a(Object instance) {
        return new a_2(instance.getClass().getSimpleName());
    }

    /** Collects name=value fields for toString. */
    public static final class a_2 {
        private final StringBuilder text;
        private String separator = "";

        a_2(String name) {
            text = new StringBuilder(name).append('{');
        }

        public a_2 a(String name, Object value) {
            text.append(separator).append(name).append('=').append(value);
            separator = ", ";
            return this;
        }

        @Override
        public String toString() {
            return text + "}";
        }
    }
}
