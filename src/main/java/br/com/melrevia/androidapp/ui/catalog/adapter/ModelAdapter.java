/*
 * Turns trim search results into cards, one per model. Each card shows the make and model name,
 * the trim count, the price range across trims, a rating and a picture. The target size for image
 * requests is computed once, at construction, from the AbsListView passed in. That view also
 * receives card taps through performItemClick, so item click listeners set on it fire. Cells are
 * inflated layouts wrapped in a GridViewItemContainer that carries the holder. The holder's
 * position is refreshed on every bind.
 */
package br.com.melrevia.androidapp.ui.catalog.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.CatalogTrim;
import br.com.melrevia.androidapp.model.TrimSearchResult;
import br.com.melrevia.androidapp.ui.adapter.BaseClearAdapter;
import br.com.melrevia.androidapp.ui.widgets.GridViewItemContainer;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.List;

public class ModelAdapter extends BaseClearAdapter {

    private List<TrimSearchResult> trimSearchResults;
    private LayoutInflater layoutInflater;
    /**
     * Price uses exactly two decimals and rating exactly one, so a rating of 8 is shown as 8.0
     * with the locale's separator.
     */
    private NumberFormat priceNumberFormat;
    private NumberFormat ratingNumberFormat;
    private Context context;
    /**
     * The size passed to Glide's override. Loads skip the override unless both width and height
     * are positive.
     */
    private int width;
    private int height;
    /**
     * Decides how width is measured, and is the view whose performItemClick each card calls.
     */
    private AbsListView listView;

    public ModelAdapter(Context context, List<TrimSearchResult> trimSearchResults, AbsListView listView) {
        init(context, trimSearchResults, listView);
    }

    private void init(Context context, List<TrimSearchResult> trimSearchResults, AbsListView listView) {
        this.context = context;
        this.trimSearchResults = trimSearchResults;
        this.listView = listView;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        priceNumberFormat = FormatHelper.getNumberFormatInstance();
        priceNumberFormat.setMinimumFractionDigits(2);
        priceNumberFormat.setMaximumFractionDigits(2);
        ratingNumberFormat = NumberFormat.getInstance();
        ratingNumberFormat.setMinimumFractionDigits(1);
        ratingNumberFormat.setMaximumFractionDigits(1);

        // getDimension returns pixels as a float, and the cast drops the fraction.
        height =  (int)context.getResources().getDimension(R.dimen.image_size);

        // For a ListView, the width is the list width minus a default gap on each side. If the
        // list has not been laid out yet, getWidth is 0, width ends up non-positive, and images
        // load without an override.
        if (listView instanceof ListView) {
            width = (int) (listView.getWidth() - (context.getResources().getDimension(R.dimen.default_gap))*2);
        } else {
            // Any AbsListView that is not a ListView is cast to GridView. The adapter therefore
            // expects only these two kinds.
            GridView gridView = (GridView) listView;
            // getColumnWidth exists from API 16 onward, so older devices fall back to a fixed
            // column-width dimension.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                width = gridView.getColumnWidth();
            } else {
                width = (int)context.getResources().getDimension(R.dimen.deals_column_width);
            }
        }
    }

    @Override
    public int getCount() {
        return trimSearchResults == null ? 0 : trimSearchResults.size();
    }

    @Override
    public Object getItem(int position) {
        return trimSearchResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the model id, and the click handler also passes it to performItemClick.
        return trimSearchResults.get(position).getModelId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        ViewHolder holder;

        if (convertView == null) {
            GridViewItemContainer container = new GridViewItemContainer(layoutInflater.getContext());
            v = container;

            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_model, parent, false);
            holder.modelNameText = (TextView) convertView.findViewById(R.id.modelNameText);
            holder.ratingValueText = (TextView) convertView.findViewById(R.id.ratingValueText);
            holder.modelPriceText = (TextView) convertView.findViewById(R.id.modelPriceText);
            holder.totalTrimText = (TextView) convertView.findViewById(R.id.totalTrimText);
            holder.modelImage = (ImageView) convertView.findViewById(R.id.modelImage);
            holder.modelRating = (RatingBar) convertView.findViewById(R.id.modelRating);
            holder.cardview = (CardView) convertView.findViewById(R.id.cardview);

            container.setTag(holder);
            convertView.setTag(null);
            container.addView(convertView);

            // The wrapper and holder are captured so the click listener reads holder.position when
            // the tap happens.
            final View finalConvertView = v;
            final ViewHolder viewHolder = holder;
            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards the card tap as an item click on the list view, with the wrapper,
                    // the row position and the model id.
                    listView.performItemClick(finalConvertView, viewHolder.position, getItemId(viewHolder.position));
                }
            });

            changeTypefaceTextView(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        // Updated on every bind so that a recycled card's click reports the row it shows now.
        holder.position = position;

        TrimSearchResult model = trimSearchResults.get(position);
        // A null result leaves the previous bind's content on a recycled card.
        if (model != null) {
            CatalogTrim[] trims = model.getTrims();
            // The first trim seeds both bounds, so the array must have at least one element and a
            // non-null first entry. Later null entries are skipped. For example, prices 30000,
            // 25000 and 40000 give a range from 25000 to 40000.
            double lowestPrice = trims[0].getPrice();
            double highestPrice = trims[0].getPrice();
            for (CatalogTrim trim : trims) {
                if (trim != null) {
                    if (lowestPrice > trim.getPrice()) {
                        lowestPrice = trim.getPrice();
                    }
                    if (highestPrice < trim.getPrice()) {
                        highestPrice = trim.getPrice();
                    }
                }
            }
            // The count is trims.length, which includes null entries. The plural resource picks
            // its wording from that same number.
            holder.totalTrimText.setText(context.getResources().getQuantityString
                    (R.plurals.trim_count, trims.length, trims.length));
            // Both ends of the range are formatted with two decimals. If every trim has the same
            // price, both ends are equal.
            holder.modelPriceText.setText(context.getResources().getString(R.string.suggested_price_value,
                    priceNumberFormat.format(lowestPrice), priceNumberFormat.format(highestPrice)));


            holder.ratingValueText.setText(ratingNumberFormat.format(model.getRating()));
            // The bar has five stars and shows half the rating: 8 gives 4 stars, while the text
            // keeps the full value, 8.0.
            holder.modelRating.setMax(5);
            holder.modelRating.setRating(model.getRating() / 2);
            // A rating of zero is treated as no rating, and both views are hidden. The else branch
            // shows them again, because a recycled card may have hidden them.
            if (model.getRating() == 0) {
                holder.ratingValueText.setVisibility(View.GONE);
                holder.modelRating.setVisibility(View.GONE);
            } else {
                holder.ratingValueText.setVisibility(View.VISIBLE);
                holder.modelRating.setVisibility(View.VISIBLE);
            }
            holder.modelNameText.setText(model.getMakeDescription() + " " + model.getModelDescription());

            holder.modelImage.setTag(R.id.modelImage, position); // keyed: Glide keeps its request in the plain tag

            final long modelId = model.getModelId();
            final int pictureVersion = model.getModelImageVersion();

            final String modelImagePath = "https://img1.autocatalog.example/dbimg/imgmodelo/4/" + modelId + "_" + pictureVersion + ".png";

            // The override resizes the picture to the card's width and the image height. It is
            // skipped while either size is unknown.
            DrawableTypeRequest<String> request = Glide.with(context).load(modelImagePath);
            if (width > 0 && height > 0) {
                request.override(width, height);
            }
            request.placeholder(R.drawable.no_picture)
                    .into(holder.modelImage);
        }
        return v;
    }

    private void changeTypefaceTextView(ViewHolder holder) {
        FontHelper.changeTypeface(context, holder.totalTrimText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, holder.modelNameText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, holder.ratingValueText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, holder.modelPriceText, FontHelper.FontName.ROBOTO_REGULAR);
    }

    /**
     * Empties the held list object, which the caller may share. The list must not be null.
     */
    @Override
    public void clear() {
        trimSearchResults.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView totalTrimText;
        TextView modelNameText;
        TextView ratingValueText;
        TextView modelPriceText;
        RatingBar modelRating;
        ImageView modelImage;
        CardView cardview;
        /**
         * The row this card was last bound to. Only the click listener reads it.
         */
        int position;
    }
}
