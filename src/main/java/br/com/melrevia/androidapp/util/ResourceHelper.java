package br.com.melrevia.androidapp.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * A helper class to handle resources.
 */
public class ResourceHelper {

    /**
     * Returns Attribute from current resource, like colors taken from Material theme
     *
     * @param context   Current resource context. Like an Activity or An Application
     * @param attribute What you need
     * @return int containing the resolved attribute data
     */
    public static int getAttr(Context context, int attribute) {
        // The boolean result of resolveAttribute is not checked, so callers get typedValue.data
        // either way.
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so data holds the final value rather than a resource
        // reference.
        context.getTheme().resolveAttribute(attribute, typedValue, true);
        return typedValue.data;
    }
}
