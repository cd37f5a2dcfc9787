// Stand-in for a cloud database error (a server, not served here); the in-memory tree never fails.
package c.b.b.m;

public class b_2 {
}
