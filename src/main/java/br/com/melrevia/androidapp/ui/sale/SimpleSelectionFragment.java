/*
 * Shows a dialog that lists filter options in a single-column grid, sorted by description without
 * regard to case, and remembers the last option checked. The options and the title come in through
 * the arguments set by newInstance. Apply sends the remembered option to the listener, clear sends
 * null, and the close icon dismisses the dialog without notifying anyone. The window is styled in
 * onCreateView and the views are wired in onViewCreated.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.FilterOption;
import br.com.melrevia.androidapp.ui.adapter.SimpleSelectionAdapter;
import br.com.melrevia.androidapp.ui.helper.BaseDialogFragment;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SimpleSelectionFragment extends BaseDialogFragment {

    private Button clearButton;
    private Button applyButton;
    private SimpleSelectionAdapter simpleSelectionAdapter;
    /**
     * Holds the option most recently checked in the adapter; it is null until one is checked and
     * is reset to null by clear.
     */
    private FilterOption itemSelected;
    private OnItemSelectedListener listener;
    private TextView filterNameText;
    private GridView gridView;

    /**
     * The fragment keeps the listener as a raw type and passes it either a FilterOption or null.
     */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(T items);
    }

    public static SimpleSelectionFragment newInstance(ArrayList<FilterOption> options, String title) {

        SimpleSelectionFragment fragment = new SimpleSelectionFragment();

        Bundle args = new Bundle();
        // The options are stored under the key "equipments", and onViewCreated reads that same
        // list back and sorts it.
        args.putParcelableArrayList("equipments", options);
        args.putString("title_name", title);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_filter, container, false);

        // Styling is skipped when there is no dialog or window. The transparent drawable is then
        // replaced by the rounded background resource two lines later.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_background);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ImageView closeImage = view.findViewById(R.id.closeDialogImage);
        LinearLayout filterContainerLayout = view.findViewById(R.id.filterContainerLayout);
        clearButton = view.findViewById(R.id.clearButton);
        applyButton = view.findViewById(R.id.applyButton);
        filterNameText = view.findViewById(R.id.filterNameText);
        filterNameText.setText(getArguments().getString("title_name"));

        ArrayList<FilterOption> list = getArguments().getParcelableArrayList("equipments");

        //sort item list
        Collections.sort(list, new Comparator<FilterOption>() {
            @Override
            public int compare(FilterOption filterOption, FilterOption compare) {
                return filterOption.getDescription().compareToIgnoreCase(compare.getDescription());
            }
        });

        // The grid is built in code and added to the container. Its light gray background shows
        // through the 1-pixel vertical spacing as separator lines between rows; the padding is in
        // pixels.
        gridView = new GridView(getActivity());
        gridView.setNumColumns(1);
        gridView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, GridView.LayoutParams.MATCH_PARENT));
        gridView.setBackgroundResource(R.color.light_gray);
        gridView.setVerticalSpacing(1);
        filterContainerLayout.setPadding(10, 10, 10, 10);
        filterContainerLayout.addView(gridView);

        simpleSelectionAdapter = new SimpleSelectionAdapter(getActivity(), list);
        gridView.setAdapter(simpleSelectionAdapter);
        simpleSelectionAdapter.setOnCheckedChangeListener(new SimpleSelectionAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(FilterOption filter) {
                // Each check overwrites the previous one, so only the last option checked is
                // reported on apply.
                itemSelected = filter;
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear reports null to the listener before dismissing, which tells the caller the
                // selection was removed.
                itemSelected = null;
                onItemSelected();
                dismiss();
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelected();
                dismiss();
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void onItemSelected() {
        if (listener != null) {
            listener.onItemSelected(itemSelected);
        }
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), filterNameText, FontHelper.FontName.ROBOTO_BOLD);
    }
}
