/*
 * Shows the paged news of a single channel. newInstance stores the channel under the base
 * KEY_CHANNEL argument, and each page request asks for that channel's id with ITEMS_PER_PAGE
 * items.
 */
package br.com.melrevia.androidapp.ui.news;

import android.os.Bundle;

import br.com.melrevia.androidapp.model.Channel;
import br.com.melrevia.androidapp.model.News;
import br.com.melrevia.androidapp.net.RestServices;

import retrofit2.Call;

public class ChannelNewsFragment extends BaseNewsFragment {

    public static ChannelNewsFragment newInstance(final Channel channel) {
        ChannelNewsFragment fragment = new ChannelNewsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ChannelNewsFragment.KEY_CHANNEL, channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Call<News[]> getNewsFromServer(Channel channel, int page) {
        return RestServices.getNewsServices()
                .getChannelNews(channel.getId(), ITEMS_PER_PAGE, page);
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
