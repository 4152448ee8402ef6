/*
 * Shows one news item: an AsyncTask fetches it by id through RestServices, and setNews fills the
 * views. setNews picks one of three layouts: a list with a header when the first picture has a
 * description, a swipeable picture pager when it has none, or a single main image loaded with
 * Glide when there are no pictures. A news with a video id opens YouTube and finishes the host
 * instead. The loaded News is kept in saved state and also passed to the hosting
 * NewsDetailActivity for sharing. Local broadcasts link the gallery to this screen, and an ad
 * banner follows the fragment lifecycle.
 */
package br.com.melrevia.androidapp.ui.news;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.News;
import br.com.melrevia.androidapp.model.Picture;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.helper.ErrorUtils;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.news.adapter.Top10Adapter;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;
import br.com.melrevia.androidapp.util.ErrorUtil;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.PublisherAdUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NewsDetailFragment extends BaseFragment {

    /**
     * One key serves two bundles: the arguments store the news id as a long, and the saved state
     * stores the loaded News as a Parcelable. The literal "news" used when reading the arguments
     * must stay equal to this.
     */
    private static final String NEWS_KEY = "news";

    private ViewPager newsImageViewPager;
    private TextView titleNewsText;
    private TextView titleNewsDateText;
    private TextView newsText;
    private ListView top10List;
    private VerticalScrollView verticalScroll;
    private UnderlinePageIndicator indicator;
    private ImageView mainNewsImage;
    private View content;
    private View progress;
    private NewsWorker newsWorker;
    private News news;
    private View top10Header;
    /**
     * Set in onCreateView by casting the host, so the host must be a NewsDetailActivity. It is
     * used for fonts and for starting the zoom screen.
     */
    private NewsDetailActivity baseActivity;

    /**
     * The id is stored in the arguments, and onViewCreated fetches it only when it is above zero.
     */
    public static NewsDetailFragment newInstance(long idNews) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle args = new Bundle();
        args.putLong(NEWS_KEY, idNews);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        baseActivity = (NewsDetailActivity) getActivity();

        return inflater.inflate(R.layout.fragment_news_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        FragmentActivity activity = getActivity();

        if (activity != null) {
            // Makes the host rebuild its options menu through onPrepareOptionsMenu.
            activity.invalidateOptionsMenu();

            // This receiver moves the pager, so it is tied to the view's lifetime: it is
            // registered here and unregistered in onDestroyView.
            LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver((changeViewPagerPosition),
                    new IntentFilter("br.com.melrevia.androidapp.CHANGE_VIEW_PAGER_IMAGE_TAG")
            );
        }

        newsImageViewPager = (ViewPager) view.findViewById(R.id.newsImageViewPager);
        titleNewsText = (TextView) view.findViewById(R.id.titleNewsText);
        titleNewsDateText = (TextView) view.findViewById(R.id.titleNewsDateText);
        newsText = (TextView) view.findViewById(R.id.newsText);
        verticalScroll = (VerticalScrollView) view.findViewById(R.id.verticalScroll);
        indicator = (UnderlinePageIndicator) view.findViewById(R.id.indicator);
        mainNewsImage = (ImageView) view.findViewById(R.id.mainNewsImage);
        top10List = (ListView) view.findViewById(R.id.top10List);
        content = view.findViewById(R.id.content);
        progress = view.findViewById(R.id.progress);

        // The header is inflated once per view with no parent and reused by setNews, which removes
        // it before adding it again.
        top10Header = LayoutInflater.from(getActivity()).inflate(R.layout.item_top_10, null);

        // Keeps the absolute vertical scroll offset, which the zoom receiver later sends as a
        // negative value.
        verticalScroll.setScrollViewListener(new VerticalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y,
                                        int oldx, int oldy) {
                scrollY = Math.abs(y);
            }
        });

        // With the mask at 0, setText does not run autolinking over the text, so the anchors from
        // the parsed HTML remain the only links. The movement method set in setNews makes those
        // links clickable.
        newsText.setAutoLinkMask(0);

        // On a fresh start the news is fetched from the id in the arguments. A missing or
        // non-positive id, such as the activity's default of 0, loads nothing.
        if (savedInstanceState == null) {
            Bundle args = getArguments();

            if (args != null && args.containsKey("news")) {
                long idNews = args.getLong("news", -1);
                if (idNews > 0) {
                    getNews(idNews);
                }
            }
        } else {
            // A restore with no saved news fetches it again from the id in the arguments.
            News savedNews = savedInstanceState.getParcelable(NEWS_KEY);
            Bundle args = getArguments();
            // A restore with no saved news and no usable id reaches setNews(null), which shows a
            // toast and finishes the activity.
            if (savedNews == null && args != null && args.getLong("news", -1) > 0) {
                getNews(args.getLong("news", -1));
            } else {
                setNews(savedNews);
            }
        }

        // A new banner is built on every view creation, and onDestroyView destroys it.
        setupAdView(view);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The news is null while a fetch is still running; the restore path then fetches it again.
        outState.putParcelable(NEWS_KEY, news);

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
    public void changeTypeface() {
        FontHelper.changeTypeface(baseActivity, titleNewsText, FontHelper.FontName.ROBOTO_BOLD);
        FontHelper.changeTypeface(baseActivity, newsText, FontHelper.FontName.ROBOTO_LIGHT);
    }

    /**
     * The activity reads this after recreation. It returns null until a load has completed.
     */
    public News getNews() {
        return news;
    }

    @Override
    public void onResume() {

        if (getActivity() != null) {
            Context context = getActivity().getApplicationContext();

            // The item-click receiver is active only while resumed, because onPause unregisters
            // it. Clicks that arrive while paused are not handled.
            LocalBroadcastManager.getInstance(context).registerReceiver((zoomBroadcastReceiver),
                    new IntentFilter("br.com.melrevia.androidapp.VIEW_PAGER_ITEM_CLICK_TAG")
            );
        }
        // adView is null once onDestroyView has run.
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {

        Activity activity = getActivity();

        if (activity != null) {
            LocalBroadcastManager.getInstance(activity.getApplicationContext())
                    .unregisterReceiver(zoomBroadcastReceiver);

        }

        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    /**
     * Stores the news and fills the screen. A null news with a live activity shows a toast and
     * finishes it. A non-empty video id opens YouTube and finishes the activity without filling
     * any views. With no activity attached, nothing beyond storing the field happens.
     */
    private void setNews(final News news) {
        Activity activity = getActivity();
        this.news = news;

        if (news == null && activity != null) {
            Toast.makeText(activity, R.string.news_not_found,
                    Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            // The news is passed up first so the host's share action has it.
            if (activity != null) {

                ((NewsDetailActivity) activity).setNews(news);

                if (news.getVideoId() != null && news.getVideoId().length() > 0) {
                    watchYoutubeVideo(news.getVideoId());
                    activity.finish();
                } else {
                    // The action bar title, blanked by the activity, becomes the news publishing
                    // field.
                    setupActionBarTitle(activity, news.getPublishing());

                    titleNewsText.setText(news.getTitle());

                    if (news.getDate() != null) {
                        titleNewsDateText.setVisibility(View.VISIBLE);
                        titleNewsDateText.setText(news.getDate());
                    } else {
                        titleNewsDateText.setVisibility(View.GONE);
                    }

                    String text = news.getText();

                    // API 24 and above use the flag-based fromHtml; older versions use the
                    // one-argument form. A null text leaves newsText unchanged.
                    if (text != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            newsText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            newsText.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
                        }
                    }

                    newsText.setMovementMethod(LinkMovementMethod.getInstance());

                    // The list is rebuilt on every call. The same list is sent to the zoom screen,
                    // so a null or empty source list leads to the single-image branch.
                    pictures = new ArrayList<>();

                    if (news.getPictures() != null && news.getPictures().size() > 0) {
                        pictures.addAll(news.getPictures());
                    }

                    if (pictures.size() > 0) {

                        // Only the first picture's description chooses the layout. A non-empty
                        // description gives the list with a header; otherwise the pager is used.
                        String description = pictures.get(0).getDescription();

                        if (description != null && description.length() > 0) {

                            TextView titleNewsText = (TextView) top10Header.findViewById(R.id
                                    .titleNewsText);
                            TextView newsText = (TextView) top10Header.findViewById(R
                                    .id.newsText);
                            ImageView newsImage = (ImageView) top10Header.findViewById(R.id
                                    .newsImage);

                            // The header body is hidden when the news text is null or empty. It
                            // receives the text string as is.
                            if (text == null || text.length() == 0) {
                                newsText.setVisibility(View.GONE);
                            } else {
                                newsText.setVisibility(View.VISIBLE);
                            }

                            newsText.setText(text);

                            titleNewsText.setText(news.getTitle());
                            newsImage.setVisibility(View.GONE);

                            FontHelper.changeTypeface(activity, titleNewsText, FontHelper
                                    .FontName.ROBOTO_REGULAR);
                            FontHelper.changeTypeface(activity, newsText, FontHelper
                                    .FontName.ROBOTO_REGULAR);

                            // Removing first keeps a single header when setNews runs more than
                            // once. The header is added before setAdapter is called.
                            top10List.removeHeaderView(top10Header);
                            top10List.addHeaderView(top10Header);
                            Top10Adapter top10Adapter = new Top10Adapter(getActivity(), pictures);
                            top10List.setAdapter(top10Adapter);

                            // The scroll view becomes INVISIBLE rather than GONE, so it keeps its
                            // layout space while the list is shown.
                            top10List.setVisibility(View.VISIBLE);
                            verticalScroll.setVisibility(View.INVISIBLE);

                        } else {
                            // The child fragment manager is used because the pages are fragments
                            // nested inside this fragment.
                            ImagePagerAdapter adapter = new ImagePagerAdapter(getChildFragmentManager(),
                                    pictures);
                            newsImageViewPager.setAdapter(adapter);

                            // The indicator is bound after the adapter is set, so it reads the
                            // page count from the pager.
                            indicator.setViewPager(newsImageViewPager);

                            indicator.setSelectedColor(
                                    getResources().getColor(R.color.ids_primary_color));

                            // With fading off, the underline stays visible all the time.
                            indicator.setFades(false);

                            top10List.setVisibility(View.INVISIBLE);
                            verticalScroll.setVisibility(View.VISIBLE);
                        }
                    } else {

                        // The listener waits until mainNewsImage is laid out, so getWidth and
                        // getHeight return real sizes for Glide's override. It removes itself
                        // first, so it runs only once.
                        mainNewsImage.getViewTreeObserver().addOnPreDrawListener(
                                new ViewTreeObserver
                                        .OnPreDrawListener() {

                                    @Override
                                    public boolean onPreDraw() {
                                        mainNewsImage.getViewTreeObserver()
                                                .removeOnPreDrawListener(this);

                                        // The activity is read again because this callback runs
                                        // later, possibly after the fragment has been detached.
                                        FragmentActivity currentActivity = getActivity();

                                        if (currentActivity != null) {

                                            // The URL is the base path plus main picture, an
                                            // underscore and the picture version. For example,
                                            // picture 10 with version 3 ends in "/7/10_3".
                                            String url = "https://img.carportal.example/dbimg/imgnoticia/7/"
                                                    + news.getMainPicture()
                                                    + "_" +
                                                    news.getPictureVersion();

                                            // The image is decoded as an ARGB_8888 bitmap sized to
                                            // the view. The placeholder shows until loading ends,
                                            // with no fade animation.
                                            Glide.with((Activity) currentActivity)
                                                    .load(url).asBitmap()
                                                    .imageDecoder(new StreamBitmapDecoder
                                                            (getActivity(), DecodeFormat
                                                                    .PREFER_ARGB_8888))
                                                    .placeholder(R.drawable
                                                            .no_picture)
                                                    .dontAnimate()
                                                    .override(mainNewsImage
                                                            .getWidth(), mainNewsImage.getHeight())
                                                    .into(new BitmapImageViewTarget
                                                            (mainNewsImage));
                                        }

                                        // Returning true lets the pending draw go ahead.
                                        return true;
                                    }
                                });
                        // In this branch only the scroll view with the main image is shown; the
                        // pager, indicator and list are hidden.
                        newsImageViewPager.setVisibility(View.INVISIBLE);
                        indicator.setVisibility(View.INVISIBLE);
                        top10List.setVisibility(View.INVISIBLE);
                        verticalScroll.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * First tries the vnd.youtube scheme. If no activity handles it, the same id is opened as a
     * web watch link.
     */
    private void watchYoutubeVideo(String id) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=" + id));
            startActivity(intent);
        }
    }

    /**
     * Creates a gallery page fragment for each picture as the pager needs it, from the list passed
     * in by setNews.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private List<Picture> pictures;

        ImagePagerAdapter(FragmentManager fm, List<Picture> pictures) {
            super(fm);
            this.pictures = pictures;
        }

        @Override
        public Fragment getItem(int position) {

            Picture picture = pictures.get(position);
            // Sets the base URL on the shared Picture object itself. The pictures later sent to
            // the zoom screen are the same objects, so they carry this URL once their pages exist.
            picture.setUrl("https://img.carportal.example/dbimg/imgadicionalnoticia/4/");
            // Each page gets the item-click action that zoomBroadcastReceiver listens for, plus
            // its own index. That receiver reads an "image_position" extra.
            GalleryImageNewsFragment fragment = GalleryImageNewsFragment
                    .newInstance(picture, picture.getTitle(),
                            "br.com.melrevia.androidapp.VIEW_PAGER_ITEM_CLICK_TAG");
            fragment.setPosition(position);
            return fragment;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }
    }

    /**
     * Unregisters the pager receiver that was registered in onViewCreated. The ad is destroyed and
     * set to null so onResume and onPause skip it.
     */
    @Override
    public void onDestroyView() {
        Activity activity = getActivity();
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity.getApplicationContext())
                    .unregisterReceiver(changeViewPagerPosition);
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    /**
     * Cancels any earlier worker so only the latest request reaches setNews; a cancelled AsyncTask
     * does not run onPostExecute.
     */
    private void getNews(long idNews) {

        if (newsWorker != null) {
            newsWorker.cancel(true);
        }

        FragmentActivity activity = getActivity();

        if (activity != null) {
            newsWorker = new NewsWorker(activity, new NewsWorker.OnNewsWorkerListener() {

                @Override
                public void onPreExecute() {
                    // isAdded guards the view calls in case the fragment has left its activity.
                    if (isAdded()) {
                        // Each toggle flips between progress and content, so the toggle here and
                        // the one in onPostExecute must stay paired.
                        toggleProgress();
                    }
                }

                @Override
                public void onPostExecute(News news, String msgError) {
                    // evitando processamento quando ja foi destruido o fragment
                    if (isAdded()) {
                        toggleProgress();
                        if (msgError != null) {
                            LogUtil.logError(getActivity(), msgError);
                        }
                        // setNews is called even after an error; a null news shows the not-found
                        // toast and finishes the activity.
                        setNews(news);
                    }
                }
            });

            newsWorker.execute(idNews);
        }
    }

    private void toggleProgress() {
        // The state is chosen from the current progress visibility, not from a stored flag.
        if (progress.getVisibility() == View.VISIBLE) {
            progress.setVisibility(View.INVISIBLE);
            content.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.VISIBLE);
            content.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * As a static nested class it holds no implicit reference to the fragment; its only links are
     * the weak context and the listener.
     */
    static class NewsWorker extends AsyncTask<Long, Void, News> {

        private WeakReference<Context> contextWeakReference;
        private OnNewsWorkerListener listener;

        private String msgError;

        NewsWorker(Context context, OnNewsWorkerListener listener) {
            contextWeakReference = new WeakReference<Context>(context);
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (listener != null) {
                listener.onPreExecute();
            }
        }

        @Override
        protected News doInBackground(Long... params) {

            // Only the first parameter is read; getNews passes a single id to execute.
            long idNews = params[0];

            try {
                // The Retrofit call runs synchronously on the background thread. A successful
                // response returns its body. Otherwise a parsed error message is kept and null is
                // returned.
                Response<News> response = RestServices.getNewsServices().getNews(idNews).execute();

                if (response.isSuccessful()) {
                    return response.body();
                } else {
                    msgError = ErrorUtils.parseError(response).getMessage();
                }

            } catch (Exception e) {
                // The exception message is built only while the context is still alive; otherwise
                // msgError stays null.
                Context context = contextWeakReference.get();

                if (context != null) {
                    msgError = ErrorUtil.getMessage(context, e).getMsg();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(News news) {
            // Runs on the main thread and hands both the result and any error message to the
            // listener.
            super.onPostExecute(news);

            if (listener != null) {
                listener.onPostExecute(news, msgError);
            }
        }

        /**
         * Callbacks that mirror the task's two main-thread steps, so the fragment can update its
         * views.
         */
        interface OnNewsWorkerListener {
            void onPreExecute();

            void onPostExecute(News news, String msgError);
        }
    }

    /**
     * Opens NewsPicturesActivity for the clicked image, with the pictures list, the scale type
     * name and the negated scroll offset. For example, after scrolling 240 pixels it sends
     * image_y_position -240. The result comes back under ReqCode.ZOOM_IMAGE.
     */
    private BroadcastReceiver zoomBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing position extra falls back to the first image.
            int position = intent.getIntExtra("image_position", 0);

            Intent i = new Intent(baseActivity, NewsPicturesActivity.class);
            i.putExtra("image_position", position);
            i.putExtra("image_y_position", 0 - scrollY);
            i.putParcelableArrayListExtra("pictures", pictures);
            i.putExtra("scale_type", ImageView.ScaleType.CENTER_CROP
                    .name());

            startActivityForResult(i, ReqCode.ZOOM_IMAGE);
            // Zero animation ids turn off the transition animation.
            baseActivity.overridePendingTransition(0, 0);
        }
    };

    /**
     * Moves the pager to the broadcast position at once, with no smooth scroll; a missing extra
     * means position 0.
     */
    private BroadcastReceiver changeViewPagerPosition = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int position = intent.getIntExtra("image_position", 0);
            newsImageViewPager.setCurrentItem(position, false);
        }
    };
    /**
     * Written by the scroll listener and read by the zoom receiver.
     */
    private int scrollY;
    /**
     * Filled by setNews and null until a news item has been shown.
     */
    private ArrayList<Picture> pictures;
    /**
     * Created in setupAdView and set back to null in onDestroyView.
     */
    private AdManagerAdView adView;

    /**
     * Builds an adaptive banner for the news detail slot, loads a plain request and adds the
     * banner to adViewLayout. Without an activity, no ad is created.
     */
    private void setupAdView(View view) {
        FragmentActivity activity = getActivity();

        if (activity != null) {

            adView =
                   PublisherAdUtil.createAdView(activity, PublisherAdUtil.AdType.NEWS_DETAIL,
                            PublisherAdUtil.AdDivIdType.MINI_1,
                            PublisherAdUtil.getAdaptiveBanner(activity)
                    );

            com.google.android.gms.ads.admanager.AdManagerAdRequest adRequest = new
                   AdManagerAdRequest.Builder().build();

            adView.loadAd(adRequest);

            FrameLayout adViewLayout = (FrameLayout) view.findViewById(R.id.adViewLayout);
            adViewLayout.addView(adView);
        }
    }

    /**
     * Casts the activity to AppCompatActivity and sets the title only when an action bar exists.
     */
    private void setupActionBarTitle(Activity activity, String title) {
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
        }
    }

}
