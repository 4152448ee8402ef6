/*
 * RecyclerView adapter for news search results, showing a title, a marketing subtitle and an image
 * for each item. The adapter owns its list. addNews swaps in a whole new result set and triggers a
 * full rebind. Each ViewHolder looks up its views once and then, on every bind, sets the texts and
 * starts a Glide image load, using the context of the image view.
 */
package br.com.melrevia.androidapp.ui.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.News;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsAdapter extends RecyclerView.Adapter<SearchNewsAdapter.ViewHolder> {

    /**
     * Starts empty, so the adapter shows nothing until addNews is called.
     */
    private List<News> newsList = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_news, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        News news = newsList.get(position);
        // Null entries are skipped, so the holder keeps whatever it showed last.
        if (news != null) {
            holder.bind(news);
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public News getItem(int position) {
        // Out-of-range positions, such as -1 (RecyclerView's NO_POSITION), return null instead of
        // throwing.
        if (position > -1 && position < newsList.size()) {
            return this.newsList.get(position);
        }
        return null;
    }

    /**
     * Replaces all content instead of appending, so each call shows exactly the given results.
     */
    public void addNews(List<News> newsToAdd) {
        this.newsList.clear();
        this.newsList.addAll(newsToAdd);
        // The whole list changes, so everything is rebound rather than individual rows being
        // notified.
        this.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView newsTitleText;
        private TextView newsShortDescriptionText;
        private ImageView newsImage;

        public ViewHolder(View itemView) {
            super(itemView);
            this.newsTitleText = (TextView) itemView.findViewById(R.id.newsTitleText);
            this.newsShortDescriptionText = (TextView) itemView.findViewById(R.id.newsShortDescriptionText);
            this.newsImage = (ImageView) itemView.findViewById(R.id.newsImage);
        }

        void bind(News item) {
            String newsTitle = item.getTitle();
            // Null text becomes an empty string so a recycled holder does not keep the previous
            // item's title. The subtitle below is handled the same way.
            this.newsTitleText.setText(newsTitle == null ? "" : newsTitle);
            String newsShortDescription = item.getMarketingTitle();
            this.newsShortDescriptionText.setText(newsShortDescription == null ? "" : newsShortDescription);

            setupNewsImage(item);
        }

        private void setupNewsImage(News item) {
            Context context = this.newsImage.getContext();
            // The load is skipped when the image view has no context.
            if (context != null) {
                // Cria a requisição para carregar a imagem e exibe o placeholder durante o carregamento.
                BitmapRequestBuilder<String, Bitmap> bitmapRequestBuilder = Glide.with(context)
                        .load("https://img1.cdn.example/dbimg/imgnoticia/7/" + item.getMainPicture() + "_" + item.getPictureVersion()
                        )
                        .asBitmap()
                        .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888));

                // Unlike the grid adapter, no size override is used, so the bitmap is sized by
                // Glide from the target view.
                bitmapRequestBuilder.placeholder(R.drawable.no_picture).error(R.drawable.logo)
                        .into(new BitmapImageViewTarget(this.newsImage));
            }
        }
    }
}
