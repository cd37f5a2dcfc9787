// Stand-in for a cloud services component factory (not served here).
package c.b.b.l;

public interface g {
    Object a(e container);
}
