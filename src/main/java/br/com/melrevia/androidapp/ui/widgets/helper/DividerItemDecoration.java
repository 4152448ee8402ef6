package br.com.melrevia.androidapp.ui.widgets.helper;

import android.content.Context;

/**
 * The list divider of the app's RecyclerViews: androidx's divider, drawn between the rows in the
 * given orientation (LinearLayoutManager.VERTICAL or HORIZONTAL).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
