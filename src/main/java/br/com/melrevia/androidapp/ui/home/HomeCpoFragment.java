/*
 * A tappable home card that logs a CPO analytics event and opens HomeCposActivity. The fragment is
 * the click listener on cpoView, registered in onViewCreated, and both steps run only while an
 * activity is attached.
 */
package br.com.melrevia.androidapp.ui.home;

import android.app.Activity;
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
import br.com.melrevia.androidapp.ui.cpo.HomeCposActivity;

public class HomeCpoFragment extends BaseFragment implements View.OnClickListener {

    public static HomeCpoFragment newInstance() {
        return new HomeCpoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_home_content_cpo, container, false);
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
        FragmentActivity activity = getActivity();

        // With no attached activity, neither the event nor the navigation happens, because both
        // need the activity.
        if (view.getId() == R.id.cpoView && activity != null) {
            sendEvent(activity);
            goToCpoActivity(activity);
        }
    }

    private void setupViews(View view) {
        view.findViewById(R.id.cpoView).setOnClickListener(this);
    }

    private void goToCpoActivity(Activity activity) {
        // Starts the activity from the host activity instead of the fragment.
        activity.startActivity(new Intent(activity, HomeCposActivity.class));
    }

    private void sendEvent(Activity activity) {
        // Sends the event with no label, unlike the dealer-search card.
        MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.HOME_CPO);
    }
}
