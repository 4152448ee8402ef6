/*
 * Numbers five analytics destinations from 0 to 4 and declares a source-only @IntDef annotation,
 * so lint flags any other int where @Provider is applied.
 */
package br.com.melrevia.androidapp.analytics;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProviderTracker {

    public static final int GA = 0;
    public static final int FIREBASE = 1;
    public static final int MELREVIA = 2;
    public static final int FACEBOOK = 3;
    public static final int ADJUST = 4;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {GA, FIREBASE, MELREVIA, FACEBOOK, ADJUST})
    public @interface Provider {
    }

    private int provider;

}
