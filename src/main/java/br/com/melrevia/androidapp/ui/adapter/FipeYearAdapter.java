/*
 * YearAdapter subclass that changes only the view its inflate hook returns to
 * item_fipe_year_dropdown, built with the inherited inflater. Everything else is inherited.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import br.com.melrevia.androidapp.R;

import java.util.List;

public class FipeYearAdapter extends YearAdapter {

    public FipeYearAdapter(Context context, List<String> years) {
        super(context, years);
    }

    @Override
    protected View inflate(ViewGroup parent) {
        return inflater.inflate(R.layout.item_fipe_year_dropdown, parent, false);
    }
}
