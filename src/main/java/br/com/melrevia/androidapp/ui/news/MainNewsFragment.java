/*
 * Supplies the main news feed to the base paged grid, requesting by segment instead of by channel
 * and taking no arguments.
 */
package br.com.melrevia.androidapp.ui.news;

import br.com.melrevia.androidapp.model.Channel;
import br.com.melrevia.androidapp.model.News;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.net.RestServices;

import retrofit2.Call;

public class MainNewsFragment extends BaseNewsFragment {

    public static MainNewsFragment newInstance() {
        return new MainNewsFragment();
    }

    @Override
    protected Call<News[]> getNewsFromServer(Channel channel, int page) {
        return RestServices.getNewsServices().getMainNews(Segment.CARRO.ordinal(),
                ITEMS_PER_PAGE, page);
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
