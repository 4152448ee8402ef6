/*
 * Lets the user type a cep, looks it up through the search service and hands the found address
 * back to the calling activity as a result. The search button stays disabled until the format
 * listener reports valid input. A click shows the progress bar, hides the button and keyboard, and
 * sends the request. An answer with a street or a city is stored in address, and finishSearchCep
 * then reads that field to build the result intent; any other answer, or an error, shows a
 * Snackbar. The callback's switchVisibility puts the button back in place of the progress bar.
 */
package br.com.melrevia.androidapp.ui.search.filter.cep;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Address;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.WidgetFormatHelper;
import br.com.melrevia.androidapp.util.WidgetUtils;

import com.google.android.material.snackbar.Snackbar;

import retrofit2.Response;

public class SearchCepFragment extends BaseFragment {

    private EditText cepEdit;
    private Button searchCepButton;
    private ProgressBar progress;
    private Address address;
    private Integer blackColor;
    private Integer titleGrayColor;

    public static SearchCepFragment newInstance() {
        return new SearchCepFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The colors are read here, before onViewCreated, because setupViews passes them to the
        // cep formatter.
        blackColor = getResources().getColor(R.color.black);
        titleGrayColor = getResources().getColor(R.color.card_title_text);
        return inflater.inflate(R.layout.fragment_search_cep, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
        setupListeners();
    }

    private void setupViews(View view) {
        cepEdit = (EditText) view.findViewById(R.id.cepEdit);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        searchCepButton = (Button) view.findViewById(R.id.searchCepButton);

        // The button starts at alpha 0.3 and disabled, so nothing can be searched until
        // valueListener reports a valid value.
        enableButton(searchCepButton, false);

        // valueListener is a field initialised when the fragment is constructed, so it is already
        // set when it is handed to the formatter here.
        WidgetFormatHelper.formatEditTextCEP(cepEdit, blackColor, titleGrayColor, valueListener);
    }

    private void setupListeners() {
        searchCepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCep();
            }
        });
    }

    private void getCep() {
        FragmentActivity activity = getActivity();
        // Without an activity nothing happens: no progress is shown and no request is sent.
        if (activity != null) {
            progress.setVisibility(View.VISIBLE);
            // Hiding the button while the request runs keeps a second search from being started.
            searchCepButton.setVisibility(View.GONE);
            WidgetUtils.hideKeyboard(cepEdit, activity);
            // The text is sent as it appears in cepEdit, after the helper has formatted it.
            RestServices.getSearchServices()
                    .searchCep(cepEdit.getText().toString())
                    .enqueue(new FragmentCustomCallback<Address>(this) {
                        @Override
                        public void onSuccess(Address address, Response response) {
                            // An address counts as found when at least one of street or city is
                            // set. An address with only a city gives a description built by
                            // getCityDescription.
                            if (address != null
                                    && (address.getStreetAddress() != null
                                    || address.getCityDescription() != null)) {
                                // The qualified name is needed because the parameter address
                                // shadows the field that finishSearchCep reads.
                                SearchCepFragment.this.address = address;
                                finishSearchCep();
                            } else {
                                try {
                                    Snackbar.make(SearchCepFragment.this.getView().findViewById(
                                            R.id.cepEdit),
                                            R.string.error_search_cep,
                                            Snackbar.LENGTH_LONG)
                                            .show();
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(ErrorResponse errorResponse) {
                            try {
                                Snackbar.make(SearchCepFragment.this.getView().findViewById(
                                        R.id.cepEdit),
                                        R.string.error_search_cep,
                                        Snackbar.LENGTH_LONG)
                                        .show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void switchVisibility() {
                            // The response can arrive after the fragment has left its activity, so
                            // the views are touched only while it is added.
                            if (isAdded()) {
                                progress.setVisibility(View.GONE);
                                searchCepButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    /**
     * Relies on address having been set by onSuccess. The result is sent only while an activity is
     * attached.
     */
    private void finishSearchCep() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent resultIntent = new Intent();
            // Hyphens are stripped from the zip code, so "01310-100" is sent as "01310100".
            resultIntent.putExtra("cep", address.getZipCode().replace("-", ""));
            // The street wins. The city text is used only when the street is null.
            resultIntent.putExtra("cep_description",
                    address.getStreetAddress() != null ? address.getStreetAddress()
                            : getCityDescription());

            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
    }

    private String getCityDescription() {
        // Plain concatenation with no separator added, so any spacing must come from the
        // cep_city_of string.
        return getString(R.string.cep_city_of) + address.getCityDescription();
    }

    private WidgetFormatHelper.OnValueFormattedListener valueListener = new WidgetFormatHelper.OnValueFormattedListener() {
        @Override
        public void onValueFormatted(EditText editText, boolean isValid) {
            // Only an EditText tagged "cep" toggles the button. Calls for any other tag, or no
            // tag, are ignored.
            if (editText.getTag() != null && editText.getTag().toString().equals("cep")) {
                enableButton(searchCepButton, isValid);
            }
        }
    };

    private void enableButton(Button button, boolean enable) {
        // The alpha gives the disabled state a visible cue: 1 when enabled, 0.3 when not.
        button.setAlpha(enable ? 1 : 0.3f);
        button.setEnabled(enable);
    }

    /**
     * Screen tracking is off, which fits getScreenName returning null.
     */
    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
