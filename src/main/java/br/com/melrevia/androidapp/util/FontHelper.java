/*
 * Loads Roboto typefaces from app assets once and reuses them through a static LruCache keyed by
 * FontName. Its 12-entry capacity exceeds the seven fonts, so none are evicted. Both public
 * methods share the same look-up-or-load step: one applies the result to a TextView, the other
 * returns it.
 */
package br.com.melrevia.androidapp.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;
import android.widget.TextView;

public class FontHelper {
    private static LruCache<FontName, Typeface> sTypefaceCache = new LruCache<FontName, Typeface>(12);

    public enum FontName {
        ROBOTO_REGULAR("Roboto-Regular.ttf"),
        ROBOTO_BLACK("Roboto-Black.ttf"),
        ROBOTO_BOLD("Roboto-Bold.ttf"),
        ROBOTO_ITALIC("Roboto-Italic.ttf"),
        ROBOTO_LIGHT("Roboto-Light.ttf"),
        ROBOTO_LIGHT_ITALIC("Roboto-LightItalic.ttf"),
        ROBOTO_MEDIUM("Roboto-Medium.ttf"),
        ;

        private String name;

        FontName(final String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static void changeTypeface(Context context, TextView textView, FontName fontName) {
        context = context.getApplicationContext();

        Typeface cacheItem;
        cacheItem = sTypefaceCache.get(fontName);
        // On a miss, the file named by the enum, e.g. "Roboto-Bold.ttf", is loaded from assets
        // through the application context and stored, and later calls for the same FontName reuse
        // that instance.
        if (cacheItem == null){
        	cacheItem = Typeface.createFromAsset(context.getAssets(), fontName.getName());
            sTypefaceCache.put(fontName, cacheItem);
        }
        textView.setTypeface(cacheItem);
    }

    public static Typeface getTypeface(Context context, FontName fontName) {
        context = context.getApplicationContext();

        Typeface cacheItem;
        cacheItem = sTypefaceCache.get(fontName);
        if (cacheItem == null){
        	cacheItem = Typeface.createFromAsset(context.getAssets(), fontName.getName());
            sTypefaceCache.put(fontName, cacheItem);
        }
        return cacheItem;
    }
}
