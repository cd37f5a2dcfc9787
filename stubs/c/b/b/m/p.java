// Stand-in for a cloud database read listener (a server, not served here).
package c.b.b.m;

public interface p {
    void a(a_2 snapshot);

    void a(b_2 error);
}
