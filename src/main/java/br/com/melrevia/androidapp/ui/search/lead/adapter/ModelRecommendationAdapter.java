/*
 * Shows a list of models as cells, each with the model's name and an image loaded with Glide. The
 * constructor works out one target image width from the list or grid it will fill, and sets the
 * height to three quarters of that width. getView reuses recycled cells through a ViewHolder kept
 * in the view's tag. It then starts a fresh image request at the computed size whenever that size
 * is positive.
 */
package br.com.melrevia.androidapp.ui.search.lead.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.util.FontHelper;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class ModelRecommendationAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Model> modelRecommendations;
    private Context context;
    private int width;
    /**
     * Integer division runs before the multiplication, so a width of 402 gives 100 * 3 = 300
     * rather than 301.
     */
    private int height3x4;

    public ModelRecommendationAdapter(Context context, List<Model> modelRecommendations, AbsListView gridView) {
        init(context, modelRecommendations, gridView);
    }

    /**
     * The view must be a ListView or a GridView, because any other AbsListView is cast to GridView
     * and would throw.
     */
    private void init(Context context, List<Model> modelRecommendations, AbsListView gridView) {
        this.modelRecommendations = modelRecommendations;
        this.context = context;
        if (gridView instanceof ListView) {
            float defaultGap = context.getResources().getDimension(R.dimen.default_gap);
            // A view that has not been laid out yet reports a width of 0. That makes this value
            // negative, so getView then skips the size override.
            this.width = (int) (gridView.getWidth() - (defaultGap * 2));
        } else {
            // The first branch covers API 16 and above; older devices fall back to a fixed
            // column-width dimension.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                this.width = ((GridView) gridView).getColumnWidth();
            } else {
                this.width = (int) context.getResources().getDimension(R.dimen.deals_column_width);
            }
        }
        this.height3x4 = (this.width / 4) * 3;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return modelRecommendations == null ? 0 : modelRecommendations.size();
    }

    @Override
    public Object getItem(int position) {
        return modelRecommendations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return modelRecommendations.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Model model = modelRecommendations.get(position);
        ViewHolder holder;
        View item;
        if (convertView == null) {
            holder = new ViewHolder();
            // A new cell finds its child views and sets its font only once; a recycled cell keeps
            // both through its tag.
            item = inflater.inflate(R.layout.item_model_recommendation, parent, false);
            holder.modelImage = (ImageView) item.findViewById(R.id.modelImage);
            holder.modelText = (TextView) item.findViewById(R.id.modelText);

            changeTypeface(holder);
            item.setTag(holder);
        } else {
            item = convertView;
            holder = (ViewHolder) item.getTag();
        }

        holder.modelText.setText(model.getName());

        long modelId = model.getId();
        String pictureVersion = model.getPictureVersion();

        // The address is built from the model id and picture version, and the image is decoded as
        // ARGB_8888.
        BitmapRequestBuilder<String, Bitmap> glideRequest = Glide.with(context)
                .load("https://img0.autoimages.example/dbimg/imgmodelo/2/" + modelId + "_" + pictureVersion + ".png")
                .asBitmap()
                .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888));

        // Images are resized only when both sizes are positive; otherwise Glide uses its default
        // sizing.
        if (this.width > 0 && this.height3x4 > 0) {
            glideRequest.override(this.width, this.height3x4);
        }

        // The placeholder shows until the bitmap arrives, and dontAnimate turns off the fade-in.
        // Glide tracks the request on the ImageView, so a recycled cell's earlier load is
        // replaced.
        glideRequest
                .placeholder(R.drawable.no_picture)
                .dontAnimate()
                .into(new BitmapImageViewTarget(holder.modelImage));

        return item;
    }

    private void changeTypeface(ViewHolder holder) {
        FontHelper.changeTypeface(context, holder.modelText, FontHelper.FontName.ROBOTO_REGULAR);
    }

    /**
     * Holds a cell's image and text views so binding does not search the layout again.
     */
    static class ViewHolder {
        ImageView modelImage;
        TextView modelText;
    }
}
