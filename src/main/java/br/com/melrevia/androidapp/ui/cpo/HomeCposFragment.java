/*
 * Builds the Cpo landing screen: toolbar logo, background, a FAQ list from string resources, a
 * participating-deals button and a see-all toggle. A FetchCposWorker then loads the Cpo. On
 * success the active items are split into two lists, spotlight and other makes, and each is shown
 * in a RecyclerView behind a ViewSwitcher that flips between a ProgressBar and the list. The URL's
 * "sop=" suffix goes into the field the deals button reads. On failure both sections show the
 * error text. View fields are bound in setupViews before loading starts, because the worker
 * callbacks use them.
 */
package br.com.melrevia.androidapp.ui.cpo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Cpo;
import br.com.melrevia.androidapp.model.CpoItem;
import br.com.melrevia.androidapp.model.FrequentlyQuestion;
import br.com.melrevia.androidapp.model.TwoCposItems;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.cpo.adapter.FrequentlyQuestionsExpandableListAdapter;
import br.com.melrevia.androidapp.ui.cpo.adapter.OtherMakeCposAdapter;
import br.com.melrevia.androidapp.ui.cpo.adapter.SpotlightCposAdapter;
import br.com.melrevia.androidapp.ui.cpo.worker.FetchCposWorker;
import br.com.melrevia.androidapp.ui.home.CpoDetailsActivity;
import br.com.melrevia.androidapp.ui.search.DealsActivity;
import br.com.melrevia.androidapp.util.ImageHelper;
import br.com.melrevia.androidapp.util.ItemClickSupport;

import com.hendraanggrian.recyclerview.widget.ExpandableRecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class HomeCposFragment extends BaseFragment {

    /**
     * Kept so that a new load can cancel the previous worker before replacing this reference.
     */
    private FetchCposWorker fetchCposWorker;
    private ImageView seeAllMakesImage;
    private TextView spotlightsErrorText;
    private TextView otherMakesErrorText;
    private View loadingLayout;
    private View spotlightLayout;
    private View otherMakesLayout;
    private View seeAllMakesLayout;
    private View separator;
    private View seeParticipatingDealsLayout;
    private ViewSwitcher spotlightsSwitcher;
    private ViewSwitcher otherMakesSwitcher;
    private Button seeParticipatingDealsButton;
    private RecyclerView spotlightCposRecycler;
    private RecyclerView otherMakeCposRecycler;
    private ExpandableRecyclerView frequentlyQuestionsExpandableList;
    /**
     * Stays null until the other-makes list has at least one item. Until then the see-all click
     * does nothing.
     */
    private OtherMakeCposAdapter otherMakeCposAdapter;
    /**
     * Holds the Cpo URL from "sop=" onward, or an empty string when the URL is empty or has no "sop=". An empty
     * value makes the deals button show a toast.
     */
    private String sop;

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    public static HomeCposFragment newInstance() {
        return new HomeCposFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_cpos, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before loadActiveCposItems, because the load and its callbacks touch the view
        // fields that setupViews assigns.
        setupViews(view);
        loadActiveCposItems();
    }

    private void setupViews(View view) {
        spotlightsSwitcher = (ViewSwitcher) view.findViewById(R.id.spotlightsSwitcher);
        otherMakesSwitcher = (ViewSwitcher) view.findViewById(R.id.otherMakesSwitcher);
        seeParticipatingDealsButton = (Button) view.findViewById(R.id.seeParticipatingDealsButton);
        spotlightCposRecycler = (RecyclerView) view.findViewById(R.id.spotlightCposRecycler);
        otherMakeCposRecycler = (RecyclerView) view.findViewById(R.id.otherMakeCposRecycler);
        frequentlyQuestionsExpandableList = (ExpandableRecyclerView) view.findViewById(R.id.frequentlyQuestionsExpandableList);
        spotlightsErrorText = (TextView) view.findViewById(R.id.spotlightsErrorText);
        otherMakesErrorText = (TextView) view.findViewById(R.id.otherMakesErrorText);
        seeAllMakesImage = (ImageView) view.findViewById(R.id.seeAllMakesImage);
        seeParticipatingDealsLayout = view.findViewById(R.id.seeParticipatingDealsLayout);
        spotlightLayout = view.findViewById(R.id.spotlightLayout);
        otherMakesLayout = view.findViewById(R.id.otherMakesLayout);
        seeAllMakesLayout = view.findViewById(R.id.seeAllMakesLayout);
        loadingLayout = view.findViewById(R.id.loadingLayout);
        separator = view.findViewById(R.id.separator);

        setupToolbar();
        setupBackground(view);
        setupSeeParticipatingDealsButton();
        setupFrequentlyQuestionsExpandableList();
        setupSeeAllMakesLayout();
    }

    private void setupToolbar() {
        Activity activity = getActivity();
        if (activity != null) {
            // Shows the logo and clears the action bar title, so the logo stands alone.
            getBaseActivity().getToolbar().setLogo(R.drawable.logo);

            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle("");
            }
        }
    }

    private void setupBackground(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.backgroundImage);
            ImageHelper.setBackground(activity, imageView, R.drawable.cpo_hero_landing);
        }
    }

    private void setupSeeParticipatingDealsButton() {
        seeParticipatingDealsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = HomeCposFragment.this.getActivity();

                // TextUtils.isEmpty treats null as empty, so a tap before the first successful
                // load, or after a load whose URL had no "sop=", shows the toast.
                if (activity != null && !TextUtils.isEmpty(sop)) {
                    // The configuration flag picks the flow. The new search module gets options
                    // built from sop plus the location, and the old flow opens DealsActivity with
                    // sop as an extra.
                    boolean showNewFlowSearch = AppSingleton.getInstance(getActivity())
                            .getConfiguration()
                            .isShowNewFlowSearch();

                    if (showNewFlowSearch) {
                        br.com.melrevia.androidapp.util.Module.goToSearchModule(new SearchOptionBuilder(sop)
                                .addLocation(activity)
                                .build(), "", activity);
                    } else {
                        showCpoDeals(activity, sop);
                    }
                } else if (activity != null) {
                    Toast.makeText(activity, R.string.no_participating_deals_found, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void setupSpotlightCposAdapter(List<CpoItem> cpoItems) {
        // Called only with a non-empty list. It flips the switcher from the progress bar to the
        // recycler when the recycler is not already showing.
        if (spotlightsSwitcher.getNextView() instanceof RecyclerView) {
            spotlightsSwitcher.showNext();
        }

        final SpotlightCposAdapter spotlightCposAdapter = new SpotlightCposAdapter(cpoItems);
        spotlightCposRecycler.setAdapter(spotlightCposAdapter);
        spotlightCposRecycler.setNestedScrollingEnabled(false);

        // Positions go through the adapter. A null item, or a tap after the fragment has detached,
        // opens nothing.
        ItemClickSupport.addTo(spotlightCposRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View view) {
                Activity activity = HomeCposFragment.this.getActivity();
                CpoItem cpoItem = spotlightCposAdapter.getItem(position);

                if (HomeCposFragment.this.isAdded() && activity != null && cpoItem != null) {
                    int cpoId = cpoItem.getId();
                    goToCpoDetailsActivity(activity, cpoId);
                }
            }
        });
    }

    private void setupOtherMakeCposAdapter(List<CpoItem> cpoItems) {
        // An empty list returns early and leaves otherMakeCposAdapter null, which keeps the
        // see-all toggle inert.
        if (cpoItems.isEmpty()) {
            return;
        }

        // Group the items in pairs, one pair per row
        List<TwoCposItems> twoCposItemsList = new ArrayList<>();
        int size = cpoItems.size();

        // Pairs items two to a row. For 3 items the rows are (a,b) and (c,null).
        for (int i = 0; i < size; i += 2) {
            CpoItem firstCpoItem = cpoItems.get(i);
            CpoItem secondCpoItem = (i + 1 < size) ? cpoItems.get(i + 1) : null;
            TwoCposItems twoCposItems = new TwoCposItems(firstCpoItem, secondCpoItem);
            twoCposItemsList.add(twoCposItems);
        }

        if (otherMakesSwitcher.getNextView() instanceof RecyclerView) {
            otherMakesSwitcher.showNext();
        }

        otherMakeCposAdapter = new OtherMakeCposAdapter(twoCposItemsList);
        otherMakeCposRecycler.setAdapter(otherMakeCposAdapter);
        otherMakeCposRecycler.setNestedScrollingEnabled(false);
    }

    private void setupSeeAllMakesLayout() {
        seeAllMakesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (otherMakeCposAdapter != null) {
                    // Each tap inverts the adapter's all-visible flag. The arrow turns to 180
                    // degrees when everything is shown and back to 0 when the list is collapsed.
                    boolean check = !otherMakeCposAdapter.isAllItemsVisible();
                    otherMakeCposAdapter.setAllItemsVisible(check);
                    seeAllMakesImage.animate().rotation((check) ? 180 : 0);
                }
            }
        });
    }

    private void setupFrequentlyQuestionsExpandableList() {
        Context context = getContext();
        if (context != null) {
            List<FrequentlyQuestion> questions = getQuestions(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // The adapter and the list share the same LinearLayoutManager instance.
            FrequentlyQuestionsExpandableListAdapter frequentlyQuestionsAdapter = new FrequentlyQuestionsExpandableListAdapter(linearLayoutManager, questions);
            frequentlyQuestionsExpandableList.setLayoutManager(linearLayoutManager);
            frequentlyQuestionsExpandableList.setAdapter(frequentlyQuestionsAdapter);
            frequentlyQuestionsExpandableList.setNestedScrollingEnabled(false);
        }
    }

    private void setupSpotlightLayout(List<CpoItem> spotlightCpos) {
        // Clears any error state from an earlier failed load before the result is shown. An empty
        // spotlight list hides the whole section.
        spotlightsErrorText.setVisibility(View.GONE);
        spotlightsSwitcher.setVisibility(View.VISIBLE);

        if (spotlightCpos.isEmpty()) {
            spotlightLayout.setVisibility(View.GONE);
        } else {
            setupSpotlightCposAdapter(spotlightCpos);
        }
    }

    private void setupOtherMakesLayout(List<CpoItem> activeCpos) {
        // Same as the spotlight section: the error text is hidden, and an empty list hides the
        // other-makes section.
        otherMakesErrorText.setVisibility(View.GONE);
        otherMakesSwitcher.setVisibility(View.VISIBLE);

        if (activeCpos.isEmpty()) {
            otherMakesLayout.setVisibility(View.GONE);
        } else {
            setupOtherMakeCposAdapter(activeCpos);
        }
    }

    private void loadActiveCposItems() {
        // Shows the loading layout and flips each switcher to its progress bar unless the bar is
        // already showing. The callbacks hide the loading layout again on success, error or
        // cancel.
        loadingLayout.setVisibility(View.VISIBLE);

        if (spotlightsSwitcher.getNextView() instanceof ProgressBar) {
            spotlightsSwitcher.showNext();
        }

        if (otherMakesSwitcher.getNextView() instanceof ProgressBar) {
            otherMakesSwitcher.showNext();
        }

        if (getActivity() != null && isAdded()) {
            if (fetchCposWorker != null) {
                // Cancels any earlier worker before the field is replaced, so the field always
                // tracks the newest worker.
                fetchCposWorker.cancel(true);
            }

            fetchCposWorker = new FetchCposWorker(new FetchCposWorker.OnGetCposListener() {
                @Override
                public void onSuccess(Cpo cpo) {
                    loadingLayout.setVisibility(View.GONE);

                    String url = cpo.getUrl();
                    boolean hasCpo = !TextUtils.isEmpty(url);
                    // For a URL ending "path?a=1&sop=k", sopIndex points at "sop=" and sop becomes
                    // "sop=k". A non-empty URL with no "sop=" gives sop "", so the deals section
                    // shows but the button only toasts.
                    int sopIndex = hasCpo ? url.indexOf("sop=") : -1;
                    sop = sopIndex >= 0 ? url.substring(sopIndex) : "";

                    // Visibility follows whether the URL is non-empty, not whether sop was found.
                    seeParticipatingDealsLayout.setVisibility(hasCpo ? View.VISIBLE : View.GONE);
                    separator.setVisibility(hasCpo ? View.VISIBLE : View.GONE);

                    List<CpoItem> itemList = cpo.getItems();
                    // The two filters split the active items by the spotlight flag, so each active
                    // item lands in exactly one section and inactive items are dropped.
                    List<CpoItem> spotlightCpos = getSpotlightCpos(itemList);
                    setupSpotlightLayout(spotlightCpos);

                    List<CpoItem> activeCpos = getActiveCpos(itemList);
                    setupOtherMakesLayout(activeCpos);
                }

                @Override
                public void onError(String error) {
                    loadingLayout.setVisibility(View.GONE);

                    // Hides both lists and puts the same message in both error texts. A later
                    // success reverses this in setupSpotlightLayout and setupOtherMakesLayout.
                    spotlightsSwitcher.setVisibility(View.GONE);
                    otherMakesSwitcher.setVisibility(View.GONE);

                    spotlightsErrorText.setVisibility(View.VISIBLE);
                    spotlightsErrorText.setText(error);

                    otherMakesErrorText.setVisibility(View.VISIBLE);
                    otherMakesErrorText.setText(error);
                }

                @Override
                public void onCancelled() {
                    // Only the loading layout is hidden. Both switchers stay on their progress
                    // bars.
                    loadingLayout.setVisibility(View.GONE);
                }
            });
            fetchCposWorker.execute();
        }
    }

    /**
     * Keeps items that are both active and spotlight, in their original order.
     */
    private List<CpoItem> getSpotlightCpos(List<CpoItem> cpoItems) {
        List<CpoItem> spotlightCpos = new ArrayList<>();

        for (CpoItem cpoItem : cpoItems) {
            if (cpoItem.isActive() && cpoItem.isSpotlight()) {
                spotlightCpos.add(cpoItem);
            }
        }

        return spotlightCpos;
    }

    /**
     * Keeps items that are active but not spotlight, in their original order.
     */
    private List<CpoItem> getActiveCpos(List<CpoItem> cpoItems) {
        List<CpoItem> activeCpos = new ArrayList<>();

        for (CpoItem cpoItem : cpoItems) {
            if (cpoItem.isActive() && !cpoItem.isSpotlight()) {
                activeCpos.add(cpoItem);
            }
        }

        return activeCpos;
    }

    /**
     * Pairs the questions with the answers by index. If either array is empty or their lengths
     * differ, for example 5 questions and 4 answers, the result is an empty list and no FAQ
     * entries appear.
     */
    private List<FrequentlyQuestion> getQuestions(Context context) {
        final String[] questionsArray = context.getResources().getStringArray(R.array.frequently_questions);
        final String[] answersArray = context.getResources().getStringArray(R.array.frequently_questions_answers);
        final List<FrequentlyQuestion> questions = new ArrayList<>();

        final int arraySize = questionsArray.length;
        final int answersArraySize = answersArray.length;

        if (arraySize > 0 && arraySize == answersArraySize) {
            for (int i = 0; i < arraySize; i++) {
                String questionText = questionsArray[i];
                String answerText = answersArray[i];

                questions.add(new FrequentlyQuestion(questionText, answerText));
            }
        }

        return questions;
    }

    private void goToCpoDetailsActivity(Activity activity, int cpoId) {
        Intent intent = new Intent(activity, CpoDetailsActivity.class);
        // CpoDetailsActivity receives the id under the "key_cpo_id" extra.
        intent.putExtra("key_cpo_id", cpoId);
        activity.startActivity(intent);
    }

    private void showCpoDeals(Activity activity, String sop) {
        Intent intent = new Intent(activity, DealsActivity.class);
        // DealsActivity receives the suffix that starts with "sop=" under the "sop" extra.
        intent.putExtra("sop", sop);
        activity.startActivity(intent);
    }
}
