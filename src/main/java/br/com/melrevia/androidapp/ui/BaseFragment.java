package br.com.melrevia.androidapp.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.ui.helper.ReqCode;

/**
 * Base for app fragments. It adds the options menu, analytics page views and typeface/widget
 * hooks.
 */
public abstract class BaseFragment extends Fragment implements IBaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass takes part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Desabilitar aceleracao de hardware
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        super.onViewCreated(view, savedInstanceState);
        // These hooks run after the view exists; by default they do nothing.
        changeTypeface();
        formatWidgets();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().invalidateOptionsMenu();
        // A page view is sent only while the fragment is visible to the user and the subclass
        // tracks its own screen name.
        if (this.getUserVisibleHint()) {
            if (hasTrackScreenName()) {
                sendGAPageView();
            }
        }
    }

    /**
     * Every launch goes through startActivityForResult with DEFAULT_REQ, so results come back to
     * onActivityResult. Calls made while detached are dropped.
     */
    @Override
    public void startActivity( Intent intent) {
        if (isAdded()) {
            startActivityForResult(intent, ReqCode.DEFAULT_REQ);
        }
    }

    /**
     * @return the screen name sent to analytics.
     */
    public abstract String getScreenName();

    /**
     * Define true if the fragment has track a screen name a external class
     * @return boolean value. Ex: Used in fragments that are used by more than one screen. In different context we have a different name.
     */
    protected abstract boolean hasTrackScreenName();


    @Override
    public boolean onBackPressed() {
        return true;
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void changeTypeface() {
    }

    public void formatWidgets() {
    }

    private void sendGAPageView() {
        if (getActivity() != null) {
            sendGAPageView(getScreenName());
        }
    }

    /**
     * Sends the given screen name to analytics.
     * @param trackerTag screen name to send
     */
    public void sendGAPageView(String trackerTag) {
        if (getActivity() != null) {
            MelreViaBaseApplication application = (MelreViaBaseApplication) getActivity().getApplication();
            MelreViaTracker.sendGAPageView(application, trackerTag);
        }
    }

}
