// Stand-in for Volley's Response, under the short names the code uses: its two listeners.
package d.c.b;

public class p {
    // Response.Listener: gets the response.
    public interface b_2 {
        void a(Object response);
    }

    // Response.ErrorListener: gets the error.
    public interface a {
        void a(t error);
    }
}
