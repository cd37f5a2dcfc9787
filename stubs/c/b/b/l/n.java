// Stand-in for a cloud services component dependency (not served here): a declaration that a
// component needs the set of values of a type.
package c.b.b.l;

public class n {
    public static n c(Class<?> type) {
        return new n();
    }
}
