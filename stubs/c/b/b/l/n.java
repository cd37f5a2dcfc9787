// Stand-in for a cloud services component dependency (not served here): a set of values of a type.
package c.b.b.l;

public class n {
    public final Class<?> type;

    n(Class<?> type) {
        this.type = type;
    }

    public static n c(Class<?> type) {
        return new n(type);
    }
}
