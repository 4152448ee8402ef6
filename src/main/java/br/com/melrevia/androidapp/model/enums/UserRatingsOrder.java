/*
 * Sort orders for user ratings, with codes 1 to 4 and label string ids, implementing
 * OrderInterface for the label methods.
 */
package br.com.melrevia.androidapp.model.enums;

import android.content.Context;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.helper.OrderInterface;

/**
 * Present and convert the orders of user calification ratings
 */

public enum UserRatingsOrder implements OrderInterface {
    NEWER(1, R.string.newer),
    USEFUL(2, R.string.useful),
    HIGHEST_RATING(3, R.string.highest_rating),
    LOWEST_RATING(4, R.string.lowest_rating);

    private final int value;
    private final int stringRes;

    UserRatingsOrder(int value, int stringRes) {
        this.value = value;
        this.stringRes = stringRes;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int getStringRes() {
        return stringRes;
    }

    /**
     * Resolves the passed id rather than this constant's stringRes; pass getStringRes() to get
     * this order's own label.
     */
    @Override
    public String getString(Context context, int stringRes) {
        return context.getString(stringRes);
    }
}
