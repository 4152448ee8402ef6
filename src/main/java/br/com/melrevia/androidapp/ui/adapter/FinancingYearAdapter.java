/*
 * Reuses YearAdapter for year strings and only changes the row layout to
 * item_financing_year_dropdown, inflated without attaching to the parent.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import br.com.melrevia.androidapp.R;

import java.util.List;

public class FinancingYearAdapter extends YearAdapter {

    public FinancingYearAdapter(Context context, List<String> years) {
        super(context, years);
    }

    @Override
    protected View inflate(ViewGroup viewGroup) {
        return inflater.inflate(R.layout.item_financing_year_dropdown, viewGroup, false);
    }
}
