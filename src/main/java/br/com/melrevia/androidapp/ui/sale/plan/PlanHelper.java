/*
 * Reads the plan-warning flag that PlanFragment stores from the feature toggle, with false when
 * nothing was saved.
 */
package br.com.melrevia.androidapp.ui.sale.plan;

import android.content.SharedPreferences;

public class PlanHelper {

    SharedPreferences mSharedPreferences;

    public PlanHelper(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    public boolean checkFeatureFlag() {
        return mSharedPreferences.getBoolean("key_is_warning_plan_active", false);
    }
}
