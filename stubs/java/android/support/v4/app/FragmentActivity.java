// Stand-in for the old support library's FragmentActivity (com.android.support, not served; the app
// uses AndroidX): Glide 3's with(...) overloads and type checks name it, and no instance of it exists.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
