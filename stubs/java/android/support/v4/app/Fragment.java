// Stand-in for the old support library's Fragment (not in the build: androidx replaces it). Glide 3 names it in
// its with(...) overloads and instanceof checks; with this empty class those resolve, and androidx screens pass
// their activity or context instead.
package android.support.v4.app;

public class Fragment {
}
