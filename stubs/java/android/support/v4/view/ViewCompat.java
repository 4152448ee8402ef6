// Stand-in for the old support library's ViewCompat (com.android.support, not served), which the served
// slidinguppanel library calls: the framework's View answers.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {}

    public static void postInvalidateOnAnimation(View view) { view.postInvalidateOnAnimation(); }
    public static boolean canScrollHorizontally(View view, int direction) { return view.canScrollHorizontally(direction); }
    public static boolean canScrollVertically(View view, int direction) { return view.canScrollVertically(direction); }
}
