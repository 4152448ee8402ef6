/*
 * List adapter that shows each trim's name with a price bar and highlights the current trim. The
 * constructor scans the list once for the highest FIPE price, and every bar is drawn against that
 * maximum. Rows reuse views through a tagged holder whose frame holds a Bar added when the row is
 * created.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.PriceStats;
import br.com.melrevia.androidapp.ui.widgets.Bar;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;

import java.util.List;

public class FipeTrimsAdapter extends BaseAdapter {

    private List<PriceStats> priceStatsList;
    private Context context;
    private LayoutInflater inflater;
    private float maxPrice;
    private Long currentTrim;

    public FipeTrimsAdapter(Context context, List<PriceStats> priceStatsList, Long currentTrim) {
        this.priceStatsList = priceStatsList;
        this.context = context;
        this.currentTrim = currentTrim;
        this.inflater = LayoutInflater.from(context);
        // maxPrice starts at 0, so prices of 30000, 45000 and 60000 give 60000, and a list with no
        // positive price leaves it at 0. A null price throws on unboxing, and later changes to the
        // list do not update maxPrice.
        for (PriceStats item : priceStatsList) {
            if (maxPrice < item.getFipePrice())
                maxPrice = item.getFipePrice();
        }
    }

    @Override
    public int getCount() {
        return priceStatsList.size();
    }

    @Override
    public Object getItem(int position) {
        return priceStatsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the trim id rather than the position.
        return priceStatsList.get(position).getTrimId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriceStats priceStats = priceStatsList.get(position);
        View v;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.item_fipe_trim, parent, false);
            holder.trimText = (TextView) v.findViewById(R.id.trimText);
            holder.selectedTrimText = (TextView) v.findViewById(R.id.selectedTrimText);
            holder.priceTrimLayout = (FrameLayout) v.findViewById(R.id.priceTrimLayout);
            Bar fbBar = new Bar(context);
            // One Bar is added to each newly created row. Binding later reads it back as child 0
            // of this frame.
            holder.priceTrimLayout.addView(fbBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            v.setTag(holder);
            changeTypefaceTextView(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }

        holder.trimText.setText(priceStats.getTrimName());
        holder.selectedTrimText.setText(priceStats.getTrimName());

        // currentTrim is unboxed, so it must not be null. Both text views hold the name, and the
        // matching row shows the bold one. INVISIBLE rather than GONE keeps the row height the
        // same.
        if (currentTrim.longValue() == priceStats.getTrimId()) {
            holder.selectedTrimText.setVisibility(View.VISIBLE);
            holder.trimText.setVisibility(View.INVISIBLE);
        } else {
            holder.selectedTrimText.setVisibility(View.INVISIBLE);
            holder.trimText.setVisibility(View.VISIBLE);
        }
        final Bar priceBar = (Bar) holder.priceTrimLayout.getChildAt(0);
        priceBar.setValues(priceStats.getFipePrice(), maxPrice, FormatHelper.formatPrice(priceStats.getFipePrice().floatValue()));
        // Runs on every bind, so recycled rows animate again while scrolling.
        priceBar.animateX(context.getResources().getInteger(android.R.integer.config_longAnimTime));
        return v;
    }

    static class ViewHolder {
        FrameLayout priceTrimLayout;
        TextView trimText;
        TextView selectedTrimText;
    }

    private void changeTypefaceTextView(ViewHolder holder) {
        FontHelper.changeTypeface(context, holder.selectedTrimText, FontHelper.FontName.ROBOTO_BOLD);
        FontHelper.changeTypeface(context, holder.trimText, FontHelper.FontName.ROBOTO_LIGHT);
    }
}
