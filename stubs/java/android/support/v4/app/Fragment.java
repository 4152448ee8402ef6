// Stand-in for the old support library's Fragment (com.android.support, not served; the app uses
// AndroidX): Glide 3's with(...) overloads and type checks name it, and no instance of it exists.
package android.support.v4.app;

public class Fragment {
}
