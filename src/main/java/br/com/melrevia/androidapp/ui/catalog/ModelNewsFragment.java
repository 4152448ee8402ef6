/*
 * Shows a model's news as a swipeable pager of headline images with a circle indicator, and opens
 * the news detail screen for a chosen item. Each page is a GalleryImageNewsFragment that is given
 * a local broadcast action string. mShowNewsReceiver listens for that same action, reads an image
 * position from the broadcast and maps it back to a News through the adapter. The receiver is
 * registered only between onResume and onPause, and it relies on the adapter built in
 * onViewCreated.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.ModelOverview;
import br.com.melrevia.androidapp.model.News;
import br.com.melrevia.androidapp.model.Picture;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.news.GalleryImageNewsFragment;
import br.com.melrevia.androidapp.ui.news.NewsDetailActivity;
import br.com.melrevia.androidapp.util.FontHelper;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class ModelNewsFragment extends BaseFragment {

    /**
     * Kept as a field so the broadcast receiver can turn a page position back into its News item.
     */
    private ImagePagerAdapter adapter;

    private TextView titleText;

    public static ModelNewsFragment newInstance() {
        Bundle args = new Bundle();
        ModelNewsFragment fragment = new ModelNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_model_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ModelOverview modelOverview = ((ModelCatalogActivity) getActivity()).getModelOverview();

        ViewPager pager = view.findViewById(R.id.pager);
        CirclePageIndicator indicator = view.findViewById(R.id.indicator);
        titleText = view.findViewById(R.id.titleText);

        // The child fragment manager is used because the pages are nested inside this fragment.
        pager.setAdapter(adapter = new ImagePagerAdapter(getChildFragmentManager(), modelOverview.getNews()));
        indicator.setViewPager(pager);

        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), titleText, FontHelper.FontName.ROBOTO_MEDIUM);
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    private void showNews(News news) {
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("news_id", news.getId());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Registering here and unregistering in onPause keeps the two calls paired, so broadcasts
        // are handled only while this fragment is resumed; the action string must match the one
        // handed to each page in getItem.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mShowNewsReceiver,
                new IntentFilter("br.com.melrevia.androidapp.SHOW_NEWS_TAG"));
        super.onResume();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mShowNewsReceiver);
        super.onPause();
    }

    private BroadcastReceiver mShowNewsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing position defaults to 0, which opens the first news item; a position past
            // the end of the list makes getNews throw.
            int position = intent.getIntExtra("image_position", 0);
            showNews(adapter.getNews(position));
        }
    };

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        private List<News> newsList;

        public ImagePagerAdapter(FragmentManager supportFragmentManager, List<News> newsList) {
            super(supportFragmentManager);
            this.newsList = newsList;
        }

        @Override
        public Fragment getItem(int position) {
            News news = newsList.get(position);
            Picture picture = new Picture();
            // The picture id joins the main picture and its version with an underscore, so main
            // picture 123 with version 4 gives "123_4"; every page gets the same base URL.
            picture.setId(news.getMainPicture() + "_" + news.getPictureVersion());
            picture.setUrl("https://img1.catalog-images.example/dbimg/imgnoticia/7/");

            GalleryImageNewsFragment fragment = GalleryImageNewsFragment.newInstance(picture,
                    newsList.get(position).getTitle(), "br.com.melrevia.androidapp.SHOW_NEWS_TAG");
            fragment.setPosition(position);
            return fragment;
        }

        @Override
        public int getCount() {
            return newsList.size();
        }

        /**
         * Looks up by pager position; positions line up with the list because getCount returns the
         * list's size.
         */
        public News getNews(int position) {
            return newsList.get(position);
        }
    }
}
