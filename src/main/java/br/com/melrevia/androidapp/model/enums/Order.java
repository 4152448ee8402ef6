/*
 * Sort orders, each with a numeric code and a label string id, plus one process-wide stored choice
 * held in a static field. getOrder returns the stored code and stores the given default the first
 * time. getSelectedOrder reads the choice without storing it, falling back to FEATURE's code.
 */
package br.com.melrevia.androidapp.model.enums;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.StringRes;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.model.helper.OrderInterface;

public enum Order implements OrderInterface {
    FEATURE(0, R.string.feature_order),
    PRICE_DESC(3, R.string.price_desc_order),
    PRICE_ASC(4, R.string.price_asc_order),
    YEAR(2, R.string.year_order),
    MAKE_MODEL(5, R.string.make_model_order),
    DISTANCE(10, R.string.distance_order);

    private final int value;
    @StringRes
    private final int stringRes;
    /**
     * -1 means nothing has been chosen yet. Being static, the choice is shared by every caller
     * until the process ends or it is reset.
     */
    private static int selectedOrder = -1;

    Order(int value, @StringRes int stringRes) {
        this.value = value;
        this.stringRes = stringRes;
    }

    /**
     * In the Feirao context the stored choice is cleared first, so YEAR is always returned and
     * stored. The application must be an MelreViaBaseApplication.
     */
    public static int getOrder(Activity activity) {
        if (activity != null && ((MelreViaBaseApplication)activity.getApplication()).isFeiraoMelreViaContext()) {
            setSelectedOrder(-1);
            return getOrder(YEAR.getValue());
        }
        return getOrder(FEATURE.getValue());
    }

    public static int getOrder(int defaultOrder) {
        // Example: in a fresh process getOrder(0) stores and returns 0, and after
        // setSelectedOrder(3), getOrder(0) returns 3.
        if (selectedOrder == -1) {
            setSelectedOrder(defaultOrder);
            return defaultOrder;
        }
        return selectedOrder;
    }

    public int getValue() {
        return value;
    }

    public static int getSelectedOrder() {
        return selectedOrder == -1 ? FEATURE.getValue() : selectedOrder;
    }

    public static void setSelectedOrder(int selectedOrder) {
        Order.selectedOrder = selectedOrder;
    }

    @Override
    public int getStringRes() {
        return stringRes;
    }

    @Override
    public String getString(Context context, int stringRes) {
        // Uses the id passed in, not this constant's own stringRes.
        return context.getString(stringRes);
    }
}
