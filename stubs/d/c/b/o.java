// Stand-in for Volley's RequestQueue, under the short name the code uses; it hands on to the real
// Volley, which delivers responses on the main thread.
package d.c.b;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class o {
    public final RequestQueue queue;

    public o(Context context) {
        queue = Volley.newRequestQueue(context);
    }

    public void a(Request<?> request) {
        queue.add(request);
    }
}
