/*
 * Int codes 0, 1 and 2 for price up, down or unchanged; TYPE is a source-only annotation with no
 * members.
 */
package br.com.melrevia.androidapp.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VariationPrice {
    /**
     * Marks a price variation value
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {}
    public static final int INCREASE = 0;
    public static final int DECREASE = 1;
    public static final int SAME = 2;
}
