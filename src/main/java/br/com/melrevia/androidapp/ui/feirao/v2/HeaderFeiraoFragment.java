/*
 * Builds the fair home header and links it to the host activity and the content fragment.
 * onViewCreated binds the views and inserts a fresh HomeFeiraoSearchVehicleView into the filter
 * frame. It labels the city button from the application's selected city and picks the tax or image
 * banner from shared preferences. Starting a search fades the activity's contentLayout out, and
 * cancelling fades it back in. A picked city relabels the button, sends a tracking event and asks
 * the fragment in contentLayout to reload dealers; a voice result is passed as text to the open
 * search fragment.
 */
package br.com.melrevia.androidapp.ui.feirao.v2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.graphics.HideViewAnimatorListener;
import br.com.melrevia.androidapp.graphics.ShowViewAnimatorListener;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.SimpleListItem;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.feirao.CityListActivity;
import br.com.melrevia.androidapp.ui.feirao.HomeFeiraoFragment;
import br.com.melrevia.androidapp.ui.helper.HomeFeiraoSearchVehicleView;
import br.com.melrevia.androidapp.ui.helper.OpenSearchVehicleFragment;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.helper.SearchVehicleView;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.data.local.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Header of the fair home screen: vehicle search filter, city picker button and a tax or image
 * banner. It receives the city picker result (CITY_REQ) and the speech recognition result
 * (VOICE_RECOGNITION_REQUEST_CODE).
 */
public class HeaderFeiraoFragment extends BaseFragment {

  /**
   * Replaced on each addHomeFilter call and returned by getSearchView, which gives null until
   * onViewCreated has run.
   */
  private HomeFeiraoSearchVehicleView homeFilterView;
  private FrameLayout vehicleFilterLayout;
  private TextView nextCarText;
  private TextView taxText;
  private TextView taxPercentageText;
  private TextView descriptionText;
  private TextView percentText;
  private TextView warningText;
  private Button searchListButton;
  private ConstraintLayout taxLayout;
  private ConstraintLayout withoutTaxLayout;
  private TextView bannerText;
  private CardView cardLayoutWithImage;


    public static HeaderFeiraoFragment newInstance() {
        return new HeaderFeiraoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_header_feirao, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
       // All fields must be bound before addHomeFilter, setSelectedCityName and setupFeiraoBanner
       // run, because those methods write into these views.
       vehicleFilterLayout = (FrameLayout) view.findViewById(R.id.homeSearchLayout);
       nextCarText = (TextView) view.findViewById(R.id.nextCarText);
       descriptionText = (TextView) view.findViewById(R.id.descriptionText);
       taxText = (TextView) view.findViewById(R.id.taxText);
       taxPercentageText = (TextView) view.findViewById(R.id.taxPercentageText);
       percentText = (TextView) view.findViewById(R.id.percentText);
       warningText = (TextView) view.findViewById(R.id.warningText);
       searchListButton = (Button) view.findViewById(R.id.searchListButton);
       taxLayout = (ConstraintLayout) view.findViewById(R.id.taxLayout);
       withoutTaxLayout = (ConstraintLayout) view.findViewById(R.id.withoutTaxLayout);
       bannerText = (TextView) view.findViewById(R.id.bannerText);
       cardLayoutWithImage = (CardView) view.findViewById(R.id.card_layout_withImage);

        ImageButton backButton = (ImageButton) view.findViewById(R.id.backButton);

        // Delegates to the activity's onBackPressed, so HomeFeiraoActivity first closes an open
        // search list before leaving the screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        addHomeFilter();
        setSelectedCityName();
        setupFeiraoBanner();
        searchListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCityListFragment();
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The tax layout appears only when both flags are true, for example taxEnabled true and hasTax
     * false gives the image card. withoutTaxLayout is hidden in both branches. The value is shown
     * as String.valueOf(float), so a stored 2.5 reads "2.5".
     */
    private void setupFeiraoBanner() {
        SharedPreferences prefs = new PreferencesHelper(getContext()).getPrefs();

        float taxValue = prefs.getFloat("key_feirao_tax_value", 0);
        boolean hasTax = prefs.getBoolean("key_feirao_has_tax", false);
        boolean taxEnabled = prefs.getBoolean("key_feirao_tax_enabled", false);
        if (taxEnabled && hasTax) {
            taxPercentageText.setText(String.valueOf(taxValue));
            taxLayout.setVisibility(View.VISIBLE);
            withoutTaxLayout.setVisibility(View.GONE);
            cardLayoutWithImage.setVisibility(View.GONE);
        } else {
            cardLayoutWithImage.setVisibility(View.VISIBLE);
            taxLayout.setVisibility(View.GONE);
            withoutTaxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The city list comes from the application object; null shows a toast and opens nothing, while
     * an empty list still opens the picker. The list is copied into an ArrayList because
     * putParcelableArrayListExtra takes only that type.
     */
    private void showCityListFragment() {
        List<SimpleListItem> cityListItems = ((MelreViaBaseApplication) getActivity().getApplication()).getCitiesFeirao();
        if (cityListItems != null) {
            Intent cityListIntent = new Intent(getActivity(), CityListActivity.class);
            cityListIntent.putParcelableArrayListExtra("key_cities", new ArrayList<>(cityListItems));
            // CITY_REQ must match the case in onActivityResult.
            startActivityForResult(cityListIntent, ReqCode.CITY_REQ);
        } else {
            Toast.makeText(getActivity(), R.string.could_not_load_cities, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // speech recognition result
            case ReqCode.VOICE_RECOGNITION_REQUEST_CODE:
                // A result other than RESULT_OK, such as a cancelled recognition, is ignored
                // before data is read.
                if (resultCode != getActivity().RESULT_OK) {
                    break;
                }
                ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                // Only the first, highest-ranked match is searched, and only when the header
                // search view exists and its current search fragment is an
                // OpenSearchVehicleFragment; an empty match list does nothing.
                if (getSearchView() != null && getSearchView().getBaseSearchFragment() != null && matches.size() > 0 && getSearchView().getBaseSearchFragment() instanceof OpenSearchVehicleFragment) {
                    ((OpenSearchVehicleFragment) getSearchView().getBaseSearchFragment()).search(matches.get(0));
                }

                break;
            // city picked in CityListActivity
            case ReqCode.CITY_REQ:
                // On success the label, tracking event and dealer reload all use the picked city;
                // a missing city extra leaves everything unchanged.
                if (resultCode == getActivity().RESULT_OK) {
                    SimpleListItem selectedCity = data.getParcelableExtra("key_city_selected");
                    if (selectedCity != null) {
                        searchListButton.setText(getString(R.string.city_feirao, selectedCity.getName()));
                        sendEvent(selectedCity.getName());
                        updateCityDealers();
                    }
                }
                break;

        }
    }

    /**
     * Reloads dealers on whichever of the two supported fragments sits in contentLayout;
     * HomeFeiraoActivity puts a ContentFeiraoFragment there, and any other fragment or none is
     * left alone.
     */
    private void updateCityDealers() {
        Fragment contentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        if (contentFragment != null && contentFragment instanceof HomeFeiraoFragment) {
            ((HomeFeiraoFragment) contentFragment).getFeiraoDealers();
        } else if (contentFragment instanceof ContentFeiraoFragment) {
            ((ContentFeiraoFragment) contentFragment).getFeiraoDealers();
        }
    }

    /**
     * The varargs become the event parameters; the only caller passes the picked city name.
     */
    private void sendEvent(String... params) {
        MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.FEIRAO_HOME_FILTER_CITY, params);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    private void setSelectedCityName() {
        MelreViaBaseApplication application = (MelreViaBaseApplication) getActivity().getApplication();
        searchListButton.setText(getString(R.string.city_feirao, application.getSelectedCityName()));
    }

    public SearchVehicleView getSearchView() {
        return homeFilterView;
    }

    /**
     * Paired with getScreenName returning null, this marks the header as having no screen name of
     * its own to track.
     */
    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    /**
     * Only the six banner text views get custom fonts; searchListButton and bannerText keep the
     * layout's typeface.
     */
    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), nextCarText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(getActivity(), descriptionText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(getActivity(), taxText, FontHelper.FontName.ROBOTO_BOLD);
        FontHelper.changeTypeface(getActivity(), taxPercentageText, FontHelper.FontName.ROBOTO_BLACK);
        FontHelper.changeTypeface(getActivity(), percentText, FontHelper.FontName.ROBOTO_BLACK);
        FontHelper.changeTypeface(getActivity(), warningText, FontHelper.FontName.ROBOTO_BOLD);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * removeAllViews keeps a recreated view from stacking a second filter in the frame. The
     * listener only animates the activity's contentLayout; the search view handles its own list.
     */
    private void addHomeFilter() {
        homeFilterView = new HomeFeiraoSearchVehicleView(getActivity());
        homeFilterView.setOnSearchListener(new SearchVehicleView.OnSearchListener() {
            @Override
            public void onStartSearch() {
                // The fade starts after half the medium animation time and lasts the full time;
                // with a 400 ms value that is a 200 ms delay and a 400 ms fade.
                HomeFeiraoActivity activity = (HomeFeiraoActivity) getActivity();
                int animationDuration = activity.getResources().getInteger(android.R.integer.config_mediumAnimTime);

                View content = activity.findViewById(R.id.contentLayout);
                // This fades contentLayout to alpha 0. onCancelSearch fades it back to 1 and
                // shows it again.
                content.animate()
                        .alpha(0f)
                        .setStartDelay(animationDuration / 2)
                        .setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR)
                        .setDuration(animationDuration)
                        .setListener(new HideViewAnimatorListener(content));
            }

            @Override
            public void onCancelSearch() {
                // The activity is checked for null here because a cancel can arrive after the
                // fragment has detached.
                HomeFeiraoActivity activity = (HomeFeiraoActivity) getActivity();
                if (activity != null) {
                    int animationDuration = activity.getResources().getInteger(android.R.integer.config_mediumAnimTime);
                    View content = activity.findViewById(R.id.contentLayout);
                    content.animate()
                            .alpha(1f)
                            .setStartDelay(animationDuration / 2)
                            .setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR)
                            .setDuration(animationDuration)
                            .setListener(new ShowViewAnimatorListener(content));
                }
            }
        });
        vehicleFilterLayout.removeAllViews();
        vehicleFilterLayout.addView(homeFilterView.getView());
    }
}
