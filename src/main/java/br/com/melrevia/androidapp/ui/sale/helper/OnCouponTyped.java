/*
 * Callback pair that reports a typed coupon string or its deletion.
 */
package br.com.melrevia.androidapp.ui.sale.helper;

public interface OnCouponTyped {
    void onCouponTyped(String coupon);

    void onCouponDeleted();
}
