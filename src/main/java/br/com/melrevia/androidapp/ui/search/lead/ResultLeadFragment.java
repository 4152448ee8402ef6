/*
 * Shows the confirmation for a sent lead, then loads recommended models for the deal's model into
 * a grid and adds the deal to the wishlist. onViewCreated reads the arguments from newInstance,
 * fills the texts and wires the grid clicks. It then starts the recommendation request, the
 * wishlist call and the context colouring, in that order. While the request runs, the grid, ad and
 * see-more section stay hidden, and a successful response reveals them. Tapping a model opens a
 * search filtered by that model's id and finishes the host activity. The banner added in
 * setupAdView is destroyed in onDestroyView.
 */
package br.com.melrevia.androidapp.ui.search.lead;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Lead;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.model.enums.LeadType;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.search.lead.adapter.ModelRecommendationAdapter;
import br.com.melrevia.androidapp.ui.search.v2.DealsActivity;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.PublisherAdUtil;
import br.com.melrevia.androidapp.util.WidgetUtils;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Response;

public class ResultLeadFragment extends BaseFragment {


    /**
     * Bundle key under which onSaveInstanceState stores the recommendation list.
     */
    private static final String KEY_RECOMMENDATIONS = "key_recommendations";

    private TextView successText, seeMoreOffersText, errorRecommendationText, resultLeadText;
    private RelativeLayout successLayout, seeMoreOffersLayout, recommendationsModelsLayout;
    private GridView recommendationsModelsGrid;
    /**
     * Holds the models from the last successful response. It stays null until then, so a save made
     * before that stores null.
     */
    private ArrayList<Model> modelRecommendations;
    private ProgressBar recommendationsProgress;
    /**
     * Created only in onSuccess. The grid stays GONE until that point, so item clicks cannot reach
     * the listener before the adapter exists.
     */
    private ModelRecommendationAdapter adapter;
    private Deal deal;
    private VerticalScrollView scrollContainer;
    private FrameLayout frameZFlowLayout, adViewLayoutLeadResult;
    private ResultLeadActivity baseActivity;

    /**
     * The lead type is stored by name so that it can be turned back into the enum with valueOf.
     * onViewCreated reads these arguments.
     */
    public static ResultLeadFragment newInstance(Deal deal, Lead lead, LeadType leadType, String leadMessage) {
        ResultLeadFragment fragment = new ResultLeadFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("deal", deal);
        arguments.putParcelable("key_lead", lead);
        arguments.putString("lead_type", leadType.name());
        arguments.putString("lead_message", leadMessage);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast means this fragment can only be hosted by ResultLeadActivity; any other host
        // throws a ClassCastException. changeTypeface uses this reference.
        baseActivity = (ResultLeadActivity) getActivity();
        return inflater.inflate(R.layout.fragment_result_lead, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The banner is attached first. getModelRecommendation then hides its container until the
        // recommendations arrive.
        setupAdView(view);
        scrollContainer = view.findViewById(R.id.scrollContainer);
        frameZFlowLayout = view.findViewById(R.id.frameZFlowLayout);
        adViewLayoutLeadResult = view.findViewById(R.id.adViewLayoutLeadResult);
        successLayout = view.findViewById(R.id.successLayout);
        seeMoreOffersLayout = view.findViewById(R.id.seeMoreOffersLayout);
        recommendationsModelsLayout = view.findViewById(R.id.recommendationsModelsLayout);
        recommendationsModelsGrid = view.findViewById(R.id.recommendationsModelsGrid);
        recommendationsProgress = view.findViewById(R.id.recommendationsProgress);
        successText = view.findViewById(R.id.successText);
        errorRecommendationText = view.findViewById(R.id.errorRecommendationText);
        seeMoreOffersText = view.findViewById(R.id.seeMoreOffersText);
        resultLeadText = view.findViewById(R.id.resultLeadText);
        Bundle arguments = getArguments();

        // Without arguments no text is filled, no request is made and deal stays null.
        if (arguments != null) {
            deal = getArguments().getParcelable("deal");
            String message = getArguments().getString("lead_message");

            scrollContainer.setVerticalScrollBarEnabled(false);

            successText.setText(message);

            // deal must be non-null here. For example, make "A" and model "B" produce "A B" in the
            // see-more text.
            String carDescription = deal.getMakeDescription() + " " + deal.getModelDescription();
            seeMoreOffersText.setText(getString(R.string.see_more_offers_recommendation, carDescription));

            // The string resource is parsed as HTML so that it can carry markup such as bold text.
            resultLeadText.setText(Html.fromHtml(getString(R.string.lead_sent_successful)));

            recommendationsModelsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Activity activity = getActivity();
                    Model model = (Model) adapter.getItem(position);
                    if (activity != null && model != null) {
                        Configuration configuration = AppSingleton.getInstance(getActivity()).getConfiguration();
                        long modelId = model.getId();
                        SearchOptionBuilder builder = new SearchOptionBuilder();
                        builder.add("mod", String.valueOf(modelId));
                        // When the new search flow is on, location is added to the options and the
                        // search module is opened. Otherwise DealsActivity is started with the
                        // options under "sop". Both paths finish the result activity, so going
                        // back does not return to this screen.
                        if (configuration.isShowNewFlowSearch()) {
                            builder.addLocation(activity);
                            br.com.melrevia.androidapp.util.Module.goToSearchModule(builder.build(), "", activity);
                            activity.finish();

                        } else {
                            Intent intent = new Intent(activity, DealsActivity.class);
                            intent.putExtra("sop", builder.build());
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }

                }
            });

            getModelRecommendation();

            addWishlist();
            checkFeiraoMelreViaContext();
        }

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Only runs while the fragment is attached. If no activity is available, no banner is added,
     * and onDestroyView then finds no ad child to destroy.
     */
    private void setupAdView(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AdManagerAdView adView = PublisherAdUtil.createAdView(
                    activity,
                    PublisherAdUtil.AdType.LEAD_RESULT,
                    PublisherAdUtil.AdDivIdType.MINI_1,
                    PublisherAdUtil.getAdaptiveBanner(activity));
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            adView.loadAd(adRequest);
            FrameLayout layout = view.findViewById(R.id.adViewLayoutLeadResult);
            layout.addView(adView);
        }
    }

    @Override
    public void onDestroyView() {
        // Only a child of the ad type is destroyed, and setupAdView is the only code that adds
        // such a child to this container.
        if (adViewLayoutLeadResult.getChildAt(0) instanceof AdManagerAdView) {
            ((AdManagerAdView) adViewLayoutLeadResult.getChildAt(0)).destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(baseActivity, seeMoreOffersText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, successText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, errorRecommendationText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, resultLeadText, FontHelper.FontName.ROBOTO_REGULAR);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves null if the recommendations have not arrived yet.
        outState.putParcelableArrayList(KEY_RECOMMENDATIONS, modelRecommendations);
    }

    private void checkFeiraoMelreViaContext() {

        Activity activity = getActivity();
        if (activity != null) {
            MelreViaBaseApplication app = (MelreViaBaseApplication) activity.getApplication();
            if (app.isFeiraoMelreViaContext()) {
                // In the Feirao context the success banner is turned orange. Otherwise it keeps
                // its layout colour.
                successLayout.setBackgroundColor(getResources().getColor(R.color.orange));
            }
        }
    }

    /**
     * The grid's height can only be computed after it has laid out its children, so the work waits
     * for the next pre-draw. The listener removes itself first so it runs once, and it returns
     * true so the frame is still drawn.
     */
    private void setRecommendationsGridHeight() {
        recommendationsModelsGrid.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                recommendationsModelsGrid.getViewTreeObserver().removeOnPreDrawListener(this);
                WidgetUtils.setListViewHeightBasedOnChildren(recommendationsModelsGrid);
                return true;
            }
        });
    }

    /*
     * RECOMMENDATIONS
     * */

    private void getModelRecommendation() {
        // Sets the loading state: the section and spinner are visible, and the grid, see-more row,
        // z-flow frame and ad are hidden.
        recommendationsModelsLayout.setVisibility(View.VISIBLE);
        recommendationsProgress.setVisibility(View.VISIBLE);
        recommendationsModelsGrid.setVisibility(View.GONE);
        seeMoreOffersLayout.setVisibility(View.GONE);
        frameZFlowLayout.setVisibility(View.GONE);
        adViewLayoutLeadResult.setVisibility(View.GONE);

        RestServices.getResearchServices()
                .getModelsRecommendations("YOUR_APP_ID", deal.getModelId(), 6)
                .enqueue(new FragmentCustomCallback<Model[]>(this) {
                    @Override
                    public void onError(ErrorResponse response) {
                        // On error only the message is shown. The grid, ad and see-more row stay
                        // hidden.
                        LogUtil.logError(getActivity(), response.getMessage());
                        errorRecommendationText.setVisibility(View.VISIBLE);
                        errorRecommendationText.setText(response.getMessage());
                    }

                    @Override
                    public void onSuccess(Model[] records, Response response) {
                        recommendationsModelsGrid.setVisibility(View.VISIBLE);
                        adViewLayoutLeadResult.setVisibility(View.VISIBLE);
                        seeMoreOffersLayout.setVisibility(View.VISIBLE);
                        // The array is copied into an ArrayList. Arrays.asList returns a
                        // fixed-size list, and putParcelableArrayList needs an ArrayList.
                        modelRecommendations = new ArrayList<>(Arrays.asList(records));
                        adapter = new ModelRecommendationAdapter(getActivity(), modelRecommendations, recommendationsModelsGrid);
                        recommendationsModelsGrid.setAdapter(adapter);
                        setRecommendationsGridHeight();
                    }

                    @Override
                    public void switchVisibility() {
                        super.switchVisibility();
                        recommendationsProgress.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Does nothing if the deal is already in the cached wishlist. Otherwise it verifies the token
     * and then posts the deal. On success the deal is also added to the local cache so that later
     * checks find it. Request errors, token errors and a cancelled login are all ignored.
     */
    private void addWishlist() {
        if (!isDealInWishlist()) {
            TokenManager.verifyToken(getActivity(), new TokenManager.OnResultTokenResponseListener() {
                @Override
                public void onResultToken() {
                    RestServices.getInteractionServices().addWhishlist(deal.getDealId())
                            .enqueue(new FragmentCustomCallback<Object>(ResultLeadFragment.this) {
                                @Override
                                public void onSuccess(Object record, Response response) {
                                    AppSingleton.getInstance(getActivity()).addWishlist(deal);
                                }

                                @Override
                                public void onError(ErrorResponse error) {
                                }
                            });
                }

                @Override
                public void onServiceError(TokenResponse serviceError) {

                }

                @Override
                public void onLoginCanceled() {
                }
            });
        }
    }

    private boolean isDealInWishlist() {
        // A null wishlist counts as not containing the deal. The contains check relies on Deal's
        // equals method.
        SearchResults results = AppSingleton.getInstance(getActivity()).getWishlist();
        if (null != results) {
            return results.getDeals().contains(deal);
        } else {
            return false;
        }
    }
}
