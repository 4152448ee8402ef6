/*
 * Wraps an inflated search bar that, when tapped, grows to the full screen width, slides to the
 * top and hands input to a search fragment supplied by the subclass; hiding reverses this. The
 * constructor inflates the layout and runs loadView, which wires the text field, the optional
 * search button and the voice button, and asks the subclass for the fragment. showSearchList
 * registers a local broadcast receiver whose receipt calls hideSearchList, and hideSearchList
 * unregisters it, so the two are meant to alternate. Voice results are logged to the tracker and
 * passed straight to the fragment's search.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.animation.Animator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.ui.search.BaseSearchFragment;
import br.com.melrevia.androidapp.util.FontHelper;

/**
 * Subclasses supply the hint text and the search fragment; HomeSearchVehicleView also gets a
 * different layout and a clickable search button.
 */
public abstract class SearchVehicleView {
    protected FragmentActivity activity;
    private OnSearchListener onSearchListener;
    private EditText searchText;
    private Button searchButton;
    private ImageButton voiceButton;
    private RelativeLayout view;
    private VoiceRecognitionController voiceRecognitionController;
    private BaseSearchFragment baseSearchFragment;
    private OnButtonSearchIconTouchedListener onButtonSearchIconTouchedListener;

    /**
     * Registered only while the search list is open, so a local broadcast with the hide action
     * closes it from anywhere in the app.
     */
    private BroadcastReceiver mHideSearchViewBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideSearchList();
        }
    };

    public Context getContext() {
        return activity;
    }

    public interface OnSearchListener {
        void onStartSearch();
        void onCancelSearch();
    }

    public interface OnButtonSearchIconTouchedListener {
        void onTouched();
    }

    public SearchVehicleView(Activity activity) {
        this.activity = (FragmentActivity) activity;
        // The instanceof check runs in the superclass constructor, so the subclass is already
        // known even though its own constructor body has not run yet.
        int layout = this instanceof HomeSearchVehicleView ? R.layout.layout_new_home_search : R.layout.layout_home_search;
        this.view = (RelativeLayout) activity.getLayoutInflater().inflate(layout, null);

        boolean hasMicrophone = activity.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_MICROPHONE);

        // loadView calls the abstract newInstanceSearchVehicleFragment, which therefore runs
        // before the subclass constructor body and must not depend on subclass fields.
        loadView();

        // The voice button stays visible only when the fragment is an OpenSearchVehicleFragment
        // and the device reports a microphone.
        if (!(baseSearchFragment instanceof OpenSearchVehicleFragment) || !hasMicrophone)
            voiceButton.setVisibility(View.GONE);
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public void setOnButtonSearchIconTouchedListener(OnButtonSearchIconTouchedListener onButtonSearchIconTouchedListener) {
        this.onButtonSearchIconTouchedListener = onButtonSearchIconTouchedListener;
    }

    private void loadView() {
        // Any exception while wiring is printed and swallowed, so fields set after the failing
        // step stay null.
        try {
            searchText      = (EditText) view.findViewById(R.id.searchText);
            voiceButton     = (ImageButton) view.findViewById(R.id.voiceButton);
            // searchButton is null when the inflated layout has no such view;
            // hasSearchButtonInView relies on that.
            searchButton    = (Button) view.findViewById(R.id.searchButton);

            setSearchExample();

            baseSearchFragment = newInstanceSearchVehicleFragment();

            if (hasSearchButtonInView() && baseSearchFragment instanceof OpenSearchVehicleFragment) {
                // The button starts disabled and is re-enabled only for the home variant, where it
                // forwards taps to the icon listener; other variants clear its click listener.
                searchButton.setEnabled(false);
                setupVoiceRecognition();

                if (this instanceof HomeSearchVehicleView) {
                    searchButton.setEnabled(true);
                    searchButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onButtonSearchIconTouchedListener != null)
                                onButtonSearchIconTouchedListener.onTouched();
                        }
                    });
                } else searchButton.setOnClickListener(null);
            }

            searchText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSearchList();
                }
            });

            changeTypeface();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeTypeface() {
        if (activity != null) {
            FontHelper.changeTypeface(activity, searchText, FontHelper.FontName.ROBOTO_LIGHT);

            if (hasSearchButtonInView())
                FontHelper.changeTypeface(activity, searchButton, FontHelper.FontName.ROBOTO_MEDIUM);
        }
    }

    private void setupVoiceRecognition() {
        // The callback casts to OpenSearchVehicleFragment, which holds because this is set up only
        // inside the instanceof check in loadView.
        voiceRecognitionController = new VoiceRecognitionController(activity, new VoiceRecognitionController.OnVoiceRecognizeListener() {
            @Override
            public void onRecognize(String query) {
                sendEvent(query);
                ((OpenSearchVehicleFragment) baseSearchFragment).search(query);
            }
        });

        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceRecognitionController.voiceSearch();
            }
        });
    }

    private void configHideSearchViewBroadcast() {
        LocalBroadcastManager.getInstance(activity).registerReceiver(
                mHideSearchViewBroadcast,
                new IntentFilter("br.com.melrevia.androidapp.HIDE_SEARCH_VIEW_BROADCAST_TAG"));
    }

    private void removeHideSearchViewBroadcast() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mHideSearchViewBroadcast);

    }

    /**
     * onSearchListener must have been set before the text is tapped, since it is called without a
     * null check.
     */
    private void showSearchList() {
        configHideSearchViewBroadcast();

        onSearchListener.onStartSearch();

        int mShortAnimationDuration = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);
        // The grandparent of the text field is the container that gets scaled and moved.
        final View searchView = (View) searchText.getParent().getParent();

        View parent = searchView.getRootView();
        float diff = (parent.getWidth() - searchView.getWidth());
        // Works out to 1 + diff / rootWidth; with a root 1080 wide and a bar 960 wide, diff is 120
        // and scale is about 1.11, stretching the bar to fill the root.
        float scale = (100.0F * diff / parent.getWidth())/100.0F + 1.0F;

        searchView.animate()
                .scaleX(scale)
                .y(0.0F)
                .setStartDelay(0)
                .setDuration(mShortAnimationDuration)
                .setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Hint, voice button and search button are hidden as the animation starts
                        // so they do not stretch with the bar; hideSearchList restores them.
                        searchText.setHint("");

                        if (baseSearchFragment instanceof OpenSearchVehicleFragment)
                            voiceButton.setVisibility(View.INVISIBLE);

                        if (hasSearchButtonInView())
                            searchButton.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        baseSearchFragment.showKeyboard();

                        if (baseSearchFragment instanceof OpenSearchVehicleFragment) {
                            String searchTerm = searchText.getText().toString();

                            baseSearchFragment.onStartFilter();
                            // An empty term is passed as "__" instead of an empty string.
                            baseSearchFragment.performFiltering(searchTerm.isEmpty() ? "__" : searchTerm);
                        }

                        // Clearing the listener stops it from firing again when the same view's
                        // animator runs the hide animation.
                        searchView.animate().setListener(null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    /**
     * Reads visibility of a view looked up in the activity, not in this search bar's own layout.
     */
    public boolean isShown() {
        return activity.findViewById(R.id.searchListLayout).getVisibility() == View.VISIBLE;
    }

    public void hideSearchList() {
        removeHideSearchViewBroadcast();

        onSearchListener.onCancelSearch();
        int animDuration = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);

        setSearchExample();

        if (baseSearchFragment instanceof OpenSearchVehicleFragment)
            voiceButton.setVisibility(View.VISIBLE);

        if (hasSearchButtonInView())
            searchButton.setVisibility(View.VISIBLE);

        final View searchView = (View) searchText.getParent().getParent();

        // Starts after one short-animation delay and runs for the same duration, resetting the
        // translation and width scale applied by showSearchList.
        searchView.animate()
                .translationY(0.0F)
                .scaleX(1.0F)
                .setStartDelay(animDuration)
                .setDuration(animDuration)
                .setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR);

        baseSearchFragment.hideKeyboard();
    }

    private boolean hasSearchButtonInView() {
        return searchButton != null;
    }

    private void setSearchExample() {
        searchText.setHint(getHint());
    }

    protected abstract String getHint();

    protected abstract BaseSearchFragment newInstanceSearchVehicleFragment();

    private void sendEvent(String query) {
        MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.HOME_VOICE_SEARCH, query);
    }

    public View getView() {
        return view;
    }

    /**
     * Every direct child except the search button follows the flag, and the whole bar is dimmed to
     * 30% opacity when disabled.
     */
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);

        //percorrer elementos da view
        for(int i=0; i<view.getChildCount(); i++) {
            View child = view.getChildAt(i);

            if (child != searchButton)
                child.setEnabled(enabled);
        }

        //alterar opacidade
        view.setAlpha(enabled? 1.0f : 0.3f);
    }

    public void stopRecognition() {
        if (voiceRecognitionController != null)
            voiceRecognitionController.stopRecognition();
    }

    public BaseSearchFragment getBaseSearchFragment() {
        return baseSearchFragment;
    }
}
