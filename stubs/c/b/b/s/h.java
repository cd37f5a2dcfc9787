// Stand-in for a cloud services version publisher (not served here).
package c.b.b.s;

public interface h {
    /** The versions of the libraries in use, as text. */
    String a();
}
