// Stand-in for Volley's StringRequest, under the short name the code uses; it is the real one,
// handing the response and the error on to the code's listeners.
package d.c.b.w;

import com.android.volley.toolbox.StringRequest;

import d.c.b.p;
import d.c.b.t;

public class i extends StringRequest {
    public i(int method, String url, final p.b_2 listener, final p.a errorListener) {
        super(method, url, response -> listener.a(response), error -> errorListener.a(new t(error)));
    }
}
