// Stand-in for AndroidX's AppCompatActivity: the base class of every screen, here a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
