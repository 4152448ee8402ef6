/*
 * Hosts a NewsDetailFragment for one news item and offers a share menu for it. The news id comes
 * either from the last path segment of a viewed link or from a "news_id" extra. The fragment loads
 * the news and hands it back through setNews, and the share action reads it from there. Any
 * exception while reading the id or attaching the fragment finishes the activity.
 */
package br.com.melrevia.androidapp.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.ShareHelper;
import br.com.melrevia.androidapp.model.News;
import br.com.melrevia.androidapp.ui.BaseActivity;

import java.util.List;

public class NewsDetailActivity extends BaseActivity {

    private News news;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The title starts blank; the fragment sets it to the news publishing field once the news
        // has loaded.
        getSupportActionBar().setTitle("");

        long newsId;

        Intent intent = getIntent();
        String action = intent.getAction();

        try {
            // For a link whose last segment is "12345.html", the text before the first '.' gives
            // id 12345. A segment without '.' makes indexOf return -1, so substring throws, and
            // the catch below finishes the activity.
            if (Intent.ACTION_VIEW.equals(action)) {
                // id da noticia: ultimo segmento do caminho, antes do primeiro '.'
                List<String> path = intent.getData().getPathSegments();
                String lastSegment = path.get(path.size() - 1);
                newsId = Long.parseLong(lastSegment.substring(0, lastSegment.indexOf('.')));
            } else {
                // A missing extra yields 0, and the fragment only fetches ids above zero.
                newsId = getIntent().getLongExtra("news_id", 0);
            }

            // After recreation the fragment manager restores the existing fragment, so a new one
            // is added only when none is attached. Otherwise the restored fragment's news is
            // copied here so sharing keeps working.
            if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
                NewsDetailFragment newsDetailFragment = NewsDetailFragment.newInstance(newsId);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content, newsDetailFragment)
                        .commit();
            } else {
                setNews(((NewsDetailFragment) getSupportFragmentManager().findFragmentById
                        (R.id.content)).getNews());
            }
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing before inflating keeps a single share item, since the fragment invalidates the
        // menu each time its view is created.
        menu.clear();
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_share) {
            startActivity(Intent.createChooser(ShareHelper.shareIntent(news), "Escolha"));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content_drawer;

    }


    public void setNews(News news) {
        this.news = news;
    }

}
