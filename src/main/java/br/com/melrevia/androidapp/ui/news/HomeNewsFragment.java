/*
 * Hosts the news section: a tab strip over a pager whose first tab is the main feed and whose
 * other tabs each show one channel. On first creation the channel list comes from ChannelsWorker,
 * and after a configuration change it comes from the saved bundle. setChannels then feeds the list
 * to NewsPagerAdapter and to the tabs. While channels load, a progress bar takes the pager's
 * place, and an error text is shown if the load fails. A floating button opens the search screen.
 */
package br.com.melrevia.androidapp.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.Channel;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.helper.ErrorUtils;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.ErrorUtil;
import br.com.melrevia.androidapp.util.LogUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class HomeNewsFragment extends BaseFragment {
    private static final String SCREEN_NAME = "Notícia";

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ProgressBar newsProgress;
    private FloatingActionButton searchFab;
    private TextView messageErrorText;

    /**
     * The current channel request, kept so that a new getChannels call cancels the previous one.
     */
    private ChannelsWorker channelsWorker;

    private static final String CHANNELS = "channels";
    /**
     * Null until channels arrive; it is saved as is, so a null value sends the restore path to
     * fetch again.
     */
    private Channel[] channels;

    public HomeNewsFragment() {
    }

    public static HomeNewsFragment newInstance() {
        return new HomeNewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sends a fixed tracking event each time the view is created, including after a
        // configuration change.
        MelreViaTracker.sendAdjustEvent("p1dgyo");

        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        newsProgress = (ProgressBar) view.findViewById(R.id.newsProgress);
        messageErrorText = (TextView) view.findViewById(R.id.messageErrorText);
        searchFab = (FloatingActionButton) view.findViewById(R.id.searchFab);

        if (savedInstanceState == null) {
            getChannels();
        } else {
            // getParcelableArray returns a Parcelable[], which cannot be cast to Channel[] as a
            // whole, so each element is cast into a new array.
            Parcelable[] parcelables = savedInstanceState.getParcelableArray(CHANNELS);
            if (parcelables != null) {
                Channel[] channels = new Channel[parcelables.length];
                int i = 0;
                for (Parcelable channel : parcelables) {
                    channels[i++] = (Channel) channel;
                }

                setChannels(channels);
            } else {
                getChannels();
            }
        }

        showSearchFab();

        searchFab.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            Intent intent = new Intent(activity, SearchNewsActivity.class);
                            startActivity(intent);
                        }
                    }
                }
        );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelableArray(CHANNELS, channels);
    }

    /**
     * Replaces the pager adapter on each call; the tabs are rebuilt from the adapter's page
     * titles.
     */
    private void setChannels(final Channel[] channels) {
        this.channels = channels;
        // The child fragment manager makes the per-tab fragments belong to this fragment.
        viewPager.setAdapter(new NewsPagerAdapter(getChildFragmentManager(), Arrays.asList(channels)));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void getChannels() {
        FragmentActivity activity = getActivity();
        // Does nothing when detached, leaving the progress and error views unchanged.
        if (isAdded() && activity != null) {
            if (channelsWorker != null) {
                channelsWorker.cancel(true);
            }

            // The activity is passed as the context for error messages; the callbacks check
            // isAdded again because the fragment may detach while the request runs.
            channelsWorker = new ChannelsWorker(activity, new ChannelsWorker.OnChannelsWorkerListener() {
                @Override
                public void onPreExecute() {
                    // Clears any earlier error, and the first toggle shows the progress bar and
                    // hides the pager.
                    if (isAdded()) {
                        messageErrorText.setVisibility(View.GONE);
                        toggleProgress();
                    }
                }

                @Override
                public void onPostExecute(Channel[] channels, String msgError) {
                    // At most one branch runs, and each flips the progress back; when both values
                    // are null, as when the request threw after the context was collected, the
                    // progress bar stays shown.
                    if (isAdded() && msgError != null) {
                        toggleProgress();
                        LogUtil.logError(getActivity(), msgError);
                        messageErrorText.setText(msgError);
                        messageErrorText.setVisibility(View.VISIBLE);
                    } else if (isAdded() && channels != null) {
                        toggleProgress();
                        setChannels(channels);
                    }
                }
            });

            channelsWorker.execute();
        }
    }

    /**
     * Flips by reading the current visibility, so progress bar and pager stay in step only if the
     * calls come in pairs around each load.
     */
    private void toggleProgress() {
        if (newsProgress.getVisibility() == View.VISIBLE) {
            newsProgress.setVisibility(View.INVISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        } else {
            newsProgress.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Static task that holds the context only through a weak reference; results and the error
     * message reach the fragment only through the listener.
     */
    static class ChannelsWorker extends AsyncTask<Void, Void, Channel[]> {
        private WeakReference<Context> contextWeakReference;
        private ChannelsWorker.OnChannelsWorkerListener listener;
        private String msgError;

        ChannelsWorker(final Context context, final ChannelsWorker.OnChannelsWorkerListener listener) {
            this.contextWeakReference = new WeakReference<>(context);
            this.listener = listener;
        }

        interface OnChannelsWorkerListener {
            void onPreExecute();
            void onPostExecute(final Channel[] channels, final String msgError);
        }

        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                listener.onPreExecute();
            }
        }

        protected Channel[] doInBackground(Void... params) {
            try {
                // The segment is sent as its enum ordinal, so the request depends on Segment's
                // declaration order.
                Response<Channel[]> response = RestServices.getNewsServices()
                        .getChannels(Segment.CARRO.ordinal())
                        .execute();

                // A successful response returns its body, which may be null; otherwise the parsed
                // server error becomes the message.
                if (response.isSuccessful()) {
                    return response.body();
                }

                msgError = ErrorUtils.parseError(response).getMessage();

            } catch (Exception e) {
                // If the context is gone the message stays null, and the listener receives null
                // for both values.
                Context context = contextWeakReference.get();
                if (context != null) {
                    msgError = ErrorUtil.getMessage(context, e).getMsg();
                }
            }

            return null;
        }

        protected void onPostExecute(final Channel[] channels) {
            super.onPostExecute(channels);
            if (listener != null) {
                listener.onPostExecute(channels, msgError);
            }
        }
    }

    /**
     * Tab 0 is the main feed, and tab n shows categories[n - 1]. Example: with three channels
     * getCount is 4, and position 2 opens the second channel.
     */
    public class NewsPagerAdapter extends FragmentStatePagerAdapter {

        private List<Channel> categories;

        NewsPagerAdapter(final FragmentManager fm, final List<Channel> categories) {
            super(fm);
            this.categories = categories;
        }

        @Override
        public Fragment getItem(int position) {

            return position > 0 ? ChannelNewsFragment.newInstance(categories.get(position - 1)) :
                    MainNewsFragment.newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getString resolves through the outer fragment.
            return position > 0 ? categories.get(position - 1).getName() : getString(R.string.news_home);
        }

        @Override
        public int getCount() {
            return categories.size() + 1;
        }
    }

    private void showSearchFab() {
        // An absent button is skipped.
        if(searchFab != null) {
            ViewAnimator.showFAB(searchFab);
        }
    }

    /**
     * Unlike the tab fragments, this fragment reports SCREEN_NAME for tracking.
     */
    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }
}
