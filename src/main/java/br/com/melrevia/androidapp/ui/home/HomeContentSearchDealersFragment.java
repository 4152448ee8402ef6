/*
 * A tappable home card that logs a dealer-search analytics event and then opens
 * SearchDealersActivity. The fragment itself is the click listener: onViewCreated registers it on
 * dealerView, and onClick checks the view id before acting.
 */
package br.com.melrevia.androidapp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.search.dealer.SearchDealersActivity;

public class HomeContentSearchDealersFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Fixed label sent with the dealer-search analytics event.
     */
    private static final String LABEL_DOES_NOT_EXIST = "Não há";

    public static HomeContentSearchDealersFragment newInstance() {
        return new HomeContentSearchDealersFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_content_search_dealers, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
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
    public void onClick(View view) {
        // The event is sent before navigation starts; any other view id is ignored.
        if (view.getId() == R.id.dealerView) {
            sendEvent();
            goToSearchDealerByName();
        }
    }

    private void setupViews(View view) {
        view.findViewById(R.id.dealerView).setOnClickListener(this);
    }

    private void goToSearchDealerByName() {
        // Uses the fragment's own startActivity, with getActivity as the Intent context.
        startActivity(new Intent(getActivity(), SearchDealersActivity.class));
    }

    private void sendEvent() {
        FragmentActivity activity = getActivity();
        // The event is skipped when the fragment has no activity, but navigation is still
        // attempted afterwards.
        if (activity != null) {
            MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.HOME_SEARCH_DEALERS, LABEL_DOES_NOT_EXIST);
        }
    }
}
