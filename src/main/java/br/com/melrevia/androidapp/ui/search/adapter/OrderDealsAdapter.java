/*
 * Lists the sort options for deals in a RecyclerView and marks the one currently chosen. The
 * choice lives in OptionsSort's static selected order, so after it changes the list must be
 * refreshed for the rows to show the new mark.
 */
package br.com.melrevia.androidapp.ui.search.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.OptionsSort;

import java.util.List;

public class OrderDealsAdapter extends RecyclerView.Adapter<OrderDealsAdapter.ViewHolder> {

    private Context context;
    private List<OptionsSort> optionsSortList;

    public OrderDealsAdapter(Context context, List<OptionsSort> optionsSortList) {
        this.context = context;
        this.optionsSortList = optionsSortList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_order_deals, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        OptionsSort orderOption = optionsSortList.get(position);
        holder.bind(orderOption);
    }

    @Override
    public int getItemCount() {
        return optionsSortList != null ? optionsSortList.size() : 0;
    }

    public OptionsSort getOptionsSort(int position) {

        // Returns null when the list is null or empty; otherwise the position must lie inside the
        // list.
        if (optionsSortList != null && !optionsSortList.isEmpty()) {
            return optionsSortList.get(position);
        }

        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView orderText;
        ImageView orderSelectedImage;

        public ViewHolder(View itemView) {
            super(itemView);

            orderText = (TextView) itemView.findViewById(R.id.orderText);
            orderSelectedImage = (ImageView) itemView.findViewById(R.id.orderSelectedImage);
        }

        void bind(OptionsSort orderOption) {

            orderText.setText(orderOption.getName());

            // Each row compares its own value with the static selection, and the chosen row is
            // bold with the check image visible.
            if (OptionsSort.getSelectedOrder() == orderOption.getValue()) {
                orderText.setTypeface(orderText.getTypeface(), Typeface.BOLD);
                orderSelectedImage.setVisibility(View.VISIBLE);
            } else {
                // Both branches set the typeface and the visibility, so a recycled row drops an
                // image left over from a previous row.
                orderText.setTypeface(orderText.getTypeface(), Typeface.NORMAL);
                orderSelectedImage.setVisibility(View.GONE);
            }
        }
    }
}
