/*
 * Feeds a list-style menu from a fixed array of MainMenuItem values, recycling row views through a
 * ViewHolder kept in each view's tag. Each row shows the item's text and icon, plus a highlight
 * when its position equals the selection index. Only the SELL_CAR entry can show a discount image,
 * taken from the current Campaign. setSelection refreshes all rows, while setCampaign only stores
 * the campaign, which shows up on the next getView pass.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Campaign;
import br.com.melrevia.androidapp.model.enums.MainMenuItem;
import br.com.melrevia.androidapp.util.FontHelper;

import com.bumptech.glide.Glide;

public class MenuAdapter extends BaseAdapter {

    /**
     * Kept as the row view's tag so recycled rows skip repeated findViewById lookups.
     */
    static class ViewHolder {
        ImageView discountImage;
        ImageView icon;
        TextView textView;
        View selectionIndicatorView;
    }

    /**
     * -1 means no row is highlighted, since positions start at 0.
     */
    private int selection = -1;
    private LayoutInflater inflater;
    private MainMenuItem[] mainMenuItems;
    private Context mContext;
    private Campaign campaign;

    public MenuAdapter(Context context, MainMenuItem[] mainMenuItems) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        this.mainMenuItems = mainMenuItems;
    }

    @Override
    public int getCount() {
        return mainMenuItems.length;
    }

    @Override
    public MainMenuItem getItem(int position) {
        return mainMenuItems[position];
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, which stays stable because the item array never changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MainMenuItem menuItem = getItem(position);
        ViewHolder viewHolder;
        View view;

        // A new row is inflated, its views looked up, tagged and given its typeface once. A
        // recycled row keeps all of that.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_menu, parent, false);
            viewHolder.textView = view.findViewById(android.R.id.text1);
            viewHolder.discountImage = view.findViewById(R.id.discountImage);
            viewHolder.icon = view.findViewById(R.id.icon);
            viewHolder.selectionIndicatorView = view.findViewById(R.id.selectionIndicatorView);
            view.setTag(viewHolder);
            changeTypefaceTextView(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // Both branches set the background and the indicator, because a recycled view may still
        // carry the previous row's highlight.
        if (getSelection() == position) {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.menu_item_selection));
            viewHolder.selectionIndicatorView.setVisibility(View.VISIBLE);
        } else {
            view.setBackgroundResource(R.drawable.menu_button);
            viewHolder.selectionIndicatorView.setVisibility(View.INVISIBLE);
        }

        // Set stringRes the textView
        viewHolder.textView.setText(menuItem.getStringRes());

        // Set icon the imageView
        viewHolder.icon.setImageResource(menuItem.getDrawableRes());

        checkCampaign(viewHolder, menuItem);

        return view;
    }

    private void changeTypefaceTextView(ViewHolder viewHolder) {
        FontHelper.changeTypeface(mContext, viewHolder.textView, FontHelper.FontName.ROBOTO_REGULAR);
    }

    private void checkCampaign(ViewHolder viewHolder, MainMenuItem menuItem) {
        // Items are matched by fragment tag, so any entry with the same tag as SELL_CAR gets
        // campaign handling.
        if (menuItem.getFragmentTag().equals(MainMenuItem.SELL_CAR.getFragmentTag())) {
            setCorrectCampaign(viewHolder);
        } else {
            viewHolder.discountImage.setVisibility(View.GONE);
        }
    }

    private void setCorrectCampaign(ViewHolder viewHolder) {
        // The discount image is hidden when no campaign qualifies.
        if (hasCampaignEnabled(campaign)) {
            // The campaign supplies a path that is appended to a fixed host.
            String url = "https://www.cars.example" + campaign.getMenuImageUrl();

            // The image starts loading before its visibility is decided by the switch below.
            Glide.with(mContext)
                    .load(url)
                    .dontAnimate()
                    .placeholder(R.drawable.no_picture)
                    .centerCrop()
                    .into(viewHolder.discountImage);

            // Given hasCampaignEnabled, only CHRISTMAS and NEW_YEAR reach this switch, and both
            // show the image. The remaining cases hide it.
            switch (campaign.isActive()) {
                case NONE:
                    viewHolder.discountImage.setVisibility(View.GONE);
                    break;
                case BLACK_FRIDAY:
                    viewHolder.discountImage.setVisibility(View.GONE);
                    break;
                case CHRISTMAS:
                    viewHolder.discountImage.setVisibility(View.VISIBLE);
                    break;
                case NEW_YEAR:
                    viewHolder.discountImage.setVisibility(View.VISIBLE);
                    break;
                default:
                    viewHolder.discountImage.setVisibility(View.GONE);
                    break;
            }
        } else {
            viewHolder.discountImage.setVisibility(View.GONE);
        }
    }

    private boolean hasCampaignEnabled(Campaign campaign) {
        // All three must hold. A CHRISTMAS campaign with an empty menu image path returns false,
        // so the image is hidden.
        return campaign != null
                && (campaign.isActive() == Campaign.Status.CHRISTMAS || campaign.isActive() == Campaign.Status.NEW_YEAR)
                && !TextUtils.isEmpty(campaign.getMenuImageUrl());
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        // The notify makes the highlight move to the new row and leave the old one.
        this.selection = selection;
        notifyDataSetChanged();
    }

    public void setCampaign(Campaign campaign){
        // No notify here, so rows already on screen keep their old discount image until they are
        // next drawn.
        this.campaign = campaign;
    }
}
