/*
 * Sort orders for model lists, each with an int code and a label string id, using codes 0, 2, 3
 * and 4.
 */
package br.com.melrevia.androidapp.model.enums;

import android.content.Context;

import br.com.melrevia.androidapp.R;

/**
 * Define the modes of order for car models
 */

public enum OrderModels {

    MODEL(0, R.string.model),
    PRICE_ASC(2, R.string.price_asc_order),
    PRICE_DESC(3, R.string.price_desc_order),
    TOP_SEARCHED(4, R.string.top_searched);

    private final int value;
    private final int stringRes;

    OrderModels(int value, int stringRes) {
        this.value = value;
        this.stringRes = stringRes;
    }

    public int getValue() {
        return value;
    }

    public int getStringRes() {
        return stringRes;
    }

    /**
     * Resolves the id passed in, not this constant's stringRes, so getString(ctx, getStringRes())
     * gives this order's label.
     */
    public String getString(Context context, int stringRes) {
        return context.getString(stringRes);
    }
}
