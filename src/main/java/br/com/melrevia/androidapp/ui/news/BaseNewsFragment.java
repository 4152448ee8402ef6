/*
 * Shows a paged grid of news items fetched ten at a time, with pull-to-refresh, and a tap on an
 * item opens a detail screen. Subclasses supply only the request, through getNewsFromServer. The
 * grid's page listener calls getNews, which runs a NewsWorker. When the worker finishes, a server
 * page 1 result starts a fresh list and rebuilds the adapter through updateList, and a later page
 * is appended and the existing adapter notified. The loaded list and the last requested page are
 * kept in the saved-instance bundle, and a restored list is shown again without a network call.
 */
package br.com.melrevia.androidapp.ui.news;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Channel;
import br.com.melrevia.androidapp.model.News;
import br.com.melrevia.androidapp.net.helper.ErrorUtils;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.news.adapter.NewsGridAdapter;
import br.com.melrevia.androidapp.ui.news.adapter.NewsTipsAdapter;
import br.com.melrevia.androidapp.ui.widgets.PageGridView;
import br.com.melrevia.androidapp.ui.widgets.PageListListener;
import br.com.melrevia.androidapp.util.ErrorUtil;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.WidgetUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseNewsFragment extends BaseFragment {
    protected static final String KEY_CHANNEL = "channel";
    /**
     * Passed by the subclasses as the page size on each request.
     */
    public static final int ITEMS_PER_PAGE = 10;
    private static final String KEY_CURRENT_PAGE = "key_current_page";
    private static final String KEY_NEWSES = "key_newses";

    /**
     * Either a NewsGridAdapter or a NewsTipsAdapter wrapping one, depending on the SDK check in
     * updateList; null until a page 1 result or a restored list is shown.
     */
    private BaseAdapter newsAdapter;

    private PageGridView newsGrid;
    private SwipeRefreshLayout swipeLayout;

    /**
     * Items accumulated across pages; null until the first non-empty result or a restore, and
     * indexed directly by the item-click handler.
     */
    private List<News> newsList;
    /**
     * Server page (1-based) of the latest request, set before the request starts so onPostExecute
     * decides from it whether to reset or append.
     */
    private int currentPage;

    /**
     * The request in flight, kept so that a new page request can cancel the previous one.
     */
    private NewsWorker newsWorker;
    /**
     * Stays null when no channel argument was supplied, as with MainNewsFragment.
     */
    private Channel channel;

    /**
     * Builds, but does not run, the request for one server page; NewsWorker calls it on a
     * background thread.
     */
    protected abstract Call<News[]> getNewsFromServer(Channel channel, int page);

    public static MainNewsFragment newInstance() {
        return new MainNewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_channel_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        newsGrid = (PageGridView) view.findViewById(R.id.newsGrid);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);

        // One-shot listener: it removes itself before sizing the grid from its children, and
        // returns true so this frame still draws.
        newsGrid.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        newsGrid.getViewTreeObserver().removeOnPreDrawListener(this);
                        WidgetUtils.setListViewHeightBasedOnChildren(newsGrid);
                        return true;
                    }
                });

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.ids_secondary_color));
        swipeLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // Refresh items
                        newsGrid.setCurrentPage(0);
                    }
                }
        );

        newsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // position indexes newsList directly, so the adapter must be built over this same
                // list instance.
                showNews(newsList.get(position));
            }
        });

        if (getArguments() != null && getArguments().getParcelable(KEY_CHANNEL) != null) {
            channel = getArguments().getParcelable(KEY_CHANNEL);
        }

        // Registered before the setCurrentPage calls below, so the first page request has a
        // listener to reach.
        newsGrid.setPageListListener(new PageListListener() {
            @Override
            public void onPageChange(final int page) {

                // Server pages are 1-based
                getNews(page + 1);
            }
        });

        // On restore, a saved list is shown again with no network call; only a missing list falls
        // back to loading page 0 of the grid.
        if(savedInstanceState != null) {
            currentPage = savedInstanceState.getInt(KEY_CURRENT_PAGE);

            newsList = savedInstanceState.getParcelableArrayList(KEY_NEWSES);

            if(newsList != null) {
                updateList();
            } else {
                newsGrid.setCurrentPage(0);
            }
        } else {
            newsGrid.setCurrentPage(0);
        }

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds a new adapter over newsList and attaches it, replacing any earlier one; used for page
     * 1 results and for restores.
     */
    private void updateList() {
        if (newsGrid.getWidth() == 0) {
            // newsGrid width is 0, we need to wait for the next layout event
            newsGrid.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            // The listener stays registered and re-checks on every pre-draw until
                            // the fragment is attached and a list exists; only then is it removed.
                            final FragmentActivity activity = getActivity();
                            if (isAdded() && activity != null && newsList != null) {
                                newsGrid.getViewTreeObserver().removeOnPreDrawListener(this);
                                final NewsGridAdapter gridAdapter = new NewsGridAdapter(activity, newsList, newsGrid);

                                // Every SDK level except Lollipop gets the grid adapter wrapped in
                                // a NewsTipsAdapter.
                                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP) {
                                    newsAdapter = new NewsTipsAdapter(activity, gridAdapter);
                                } else {
                                    newsAdapter = gridAdapter;
                                }

                                newsGrid.setAdapter(newsAdapter);
                            }

                            return true;
                        }
                    }
            );

        } else {
            final FragmentActivity activity = getActivity();
            final NewsGridAdapter gridAdapter = new NewsGridAdapter(activity, newsList, newsGrid);

            // Without an activity no adapter is attached, and the grid keeps whatever it had.
            if (activity != null) {
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP) {
                    newsAdapter = new NewsTipsAdapter(activity, gridAdapter);
                } else {
                    newsAdapter = gridAdapter;
                }
                newsGrid.setAdapter(newsAdapter);
            }
        }
    }

    /**
     * Opens the detail screen, passing only the item id under the extra key news_id.
     */
    private void showNews(News news) {
        Intent newsDetails = new Intent(getActivity(), NewsDetailActivity.class);
        newsDetails.putExtra("news_id", news.getId());
        startActivity(newsDetails);
    }

    /**
     * Each call replaces the worker; a cancelled AsyncTask does not run onPostExecute, so only the
     * newest request's result is merged.
     */
    private void getNews(final int page) {
        currentPage = page;
        if (newsWorker != null) {
            newsWorker.cancel(true);
        }

        newsWorker = new NewsWorker();
        newsWorker.execute(page);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(KEY_CURRENT_PAGE, currentPage);

        // An ArrayList copy is made because putParcelableArrayList takes only an ArrayList; with
        // no list nothing is saved, and a restore then loads from the start.
        if (newsList != null) {
            outState.putParcelableArrayList(KEY_NEWSES, new ArrayList<>(newsList));
        }
    }

    /**
     * Non-static inner task that reads the fragment's channel, currentPage and views; it is
     * started only from getNews.
     */
    class NewsWorker extends AsyncTask<Integer, Void, News[]> {
        /**
         * Set in the background when the request fails or throws; a non-null value marks the run
         * as failed.
         */
        private String msgError;

        protected void onPreExecute() {
            super.onPreExecute();

            swipeLayout.setRefreshing(true);
        }

        protected News[] doInBackground(Integer... params) {
            try {
                // Runs the call synchronously on the worker thread; a successful body is returned
                // as is and may be an empty array.
                Response<News[]> response = getNewsFromServer(channel, params[0]).execute();
                if (response.isSuccessful()) {
                    return response.body();
                }

                msgError = ErrorUtils.parseError(response).getMessage();

            } catch (Exception e) {
                msgError = ErrorUtil.getMessage(getActivity(), e).getMsg();
            }

            return null;
        }

        /**
         * An error is logged even when the fragment is detached, but views are touched only while
         * it is added.
         */
        protected void onPostExecute(final News[] news) {
            super.onPostExecute(news);

            if (msgError != null) {
                LogUtil.logError(getActivity(), msgError);
            }

            if (isAdded()) {
                swipeLayout.setRefreshing(false);
            }

            // A null or empty result leaves the list and adapter as they were. Example: page 1
            // with 10 items starts a new list and rebuilds the adapter; page 2 then appends 10
            // more, making 20, and only notifies the adapter.
            if (isAdded() && news != null && news.length > 0) {

                // The null check covers a page above 1 arriving when no earlier list exists, which
                // then starts one.
                if (currentPage == 1 || newsList == null) {
                    newsList = new ArrayList<>();
                }

                Collections.addAll(newsList, news);

                if(currentPage == 1) {
                    updateList();
                } else if(newsAdapter != null) {
                    newsAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
