/*
 * Callback the carousel adapter uses to report a page-button click with its position.
 */
package br.com.melrevia.androidapp.ui.sale.landingv3.carousel;

import android.view.View;

public interface CarouselButtonListener {
    void buttonClicked(View view, int position);
}
