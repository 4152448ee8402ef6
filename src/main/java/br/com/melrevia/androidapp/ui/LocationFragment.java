/*
 * Dialog where the user enters a location. It reuses the filter layout, hides its clear button,
 * and places a LocationFilterView in the container, restoring that view's state from the saved
 * bundle. The apply button makes the view save and then passes an Intent with no extras to the
 * result listener inherited from BaseDialogFragment before dismissing. The close icon only
 * dismisses.
 */
package br.com.melrevia.androidapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.helper.BaseDialogFragment;
import br.com.melrevia.androidapp.ui.helper.BaseFilterView;
import br.com.melrevia.androidapp.ui.helper.FilterViewBuilder;
import br.com.melrevia.androidapp.ui.helper.LocationFilterView;
import br.com.melrevia.androidapp.util.FontHelper;

public class LocationFragment extends BaseDialogFragment implements BaseFilterView.OnValueChangeListener {

    private LocationFilterView locationFilterView;

    private Button applyButton;
    private TextView filterNameText;
    private ImageButton closeDialogImage;
    private LinearLayout filterContainerLayout;

    public static LocationFragment newInstance() {
        return new LocationFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the filter edit menu items to the host's options menu.
        inflater.inflate(R.menu.filter_edit_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The container and title are looked up before init, because init writes into both.
        filterContainerLayout = view.findViewById(R.id.filterContainerLayout);
        view.findViewById(R.id.clearButtonView).setVisibility(View.GONE);
        applyButton = view.findViewById(R.id.applyButton);
        filterNameText = view.findViewById(R.id.filterNameText);
        closeDialogImage = view.findViewById(R.id.closeDialogImage);
        init(savedInstanceState);

        closeDialogImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        // A new LocationFilterView is made on each view creation, and its view is loaded with the
        // saved bundle.
        locationFilterView = new LocationFilterView(getActivity());
        View filterView = locationFilterView.getView();
        locationFilterView.loadView(filterView, savedInstanceState, false);

        filterContainerLayout.addView(filterView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        filterNameText.setText("Informe a localização");

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAndDismiss();
            }
        });
    }

    /**
     * The view saves before the listener is notified; the listener is optional, and the dialog is
     * dismissed either way.
     */
    public void saveAndDismiss() {
        locationFilterView.save("");
        Intent result = new Intent();
        if (onResultDialogListener != null) {
            onResultDialogListener.onResult(result);
        }
        dismiss();
    }

    @Override
    public void onValueChanged(FilterViewBuilder builder) {

    }

    @Override
    public void changeTypeface() {
        // Bold font for the apply button, regular font for the title.
        FontHelper.changeTypeface(getActivity(), applyButton, FontHelper.FontName.ROBOTO_BOLD);
        FontHelper.changeTypeface(getActivity(), filterNameText, FontHelper.FontName.ROBOTO_REGULAR);
    }

}
