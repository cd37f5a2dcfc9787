// Stand-in for a cloud services component container (not served here): the caller hands it in.
package c.b.b.l;

import java.util.Set;

public interface e {
    /** Every value of the given type that the container's components provide. */
    <T> Set<T> c(Class<T> type);
}
