// Stand-in for AndroidX's AppCompatActivity, under the short name the code uses: the base class of
// every screen, here a plain Activity.
package c.b.c;

import android.app.Activity;

public class j extends Activity {
}
