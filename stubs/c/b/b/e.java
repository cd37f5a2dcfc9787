// Stand-in for the cloud services exception base (not served here).
package c.b.b;

public class e extends Exception {
    public e(String message) {
        super(message);
    }
}
