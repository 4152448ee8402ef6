// Stand-in for the old support library's FragmentActivity (not in the build: androidx replaces it). Glide 3 names
// it in its with(...) overloads and instanceof checks; nothing is ever an instance of it here.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
