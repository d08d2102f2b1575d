// Stand-in for Volley's VolleyError, under the short name the code uses: it carries the real one.
package d.c.b;

public class t extends Exception {
    public t(Throwable cause) {
        super(cause);
    }
}
