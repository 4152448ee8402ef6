/*
 * Gives every passed view the layout width of the widest one, using widths from the last layout
 * pass, so it needs to run after layout.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.view.View;
import android.view.ViewGroup;

public class Align {

    public static void width(View... views) {
        int width = 0;
        for (View view : views) {
            if(view.getWidth() > width) {
                width = view.getWidth();
            }
        }
        for (View view : views) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);
        }
    }

}
