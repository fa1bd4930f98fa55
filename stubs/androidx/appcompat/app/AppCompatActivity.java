// Stand-in for AndroidX AppCompat's AppCompatActivity, which is served only as an AAR that Maven
// puts on no class path. The screens use nothing of it beyond android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
