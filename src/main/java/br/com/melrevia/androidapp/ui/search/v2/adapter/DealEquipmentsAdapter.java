/*
 * Shows equipment grouped by category in a RecyclerView: one row per category with its icon, its
 * name and a vertical list of its equipment names. The constructor splits the map into two lists,
 * one of keys and one of values, and each row position indexes both of them. Binding chooses the
 * icon set from the flag and hides the divider on the first row. It then rebuilds the inner
 * LinearLayout with one inflated item view per equipment string.
 */
package br.com.melrevia.androidapp.ui.search.v2.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.enums.EquipmentCategory;
import br.com.melrevia.androidapp.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DealEquipmentsAdapter extends RecyclerView.Adapter<DealEquipmentsAdapter.ViewHolder> {

    /**
     * Category keys and equipment lists run in parallel: index i of each comes from the same map
     * entry, because both lists are copied from the same unchanged map, whose key and value views
     * iterate in the same order.
     */
    private ArrayList<EquipmentCategory> category;
    private ArrayList<List<String>> equipment;
    private Activity activity;
    /**
     * Selects the icon set for every row; it is unboxed in onBindViewHolder, so it must not be
     * null.
     */
    private Boolean feiraoContext;

    public DealEquipmentsAdapter(Map<EquipmentCategory,List<String>> equipmentCategoryListMap, Activity activity, Boolean feiraoContext) {
        this.category = new ArrayList<>(equipmentCategoryListMap.keySet());
        this.equipment = new ArrayList<>(equipmentCategoryListMap.values());
        this.activity = activity;
        this.feiraoContext = feiraoContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.new_layout_deal_equipments, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.categoryText.setText(category.get(position).getResourceIdString());
        if(feiraoContext){
            holder.categoryImage.setImageResource(category.get(position).getFeiraoResourceId());
        }else {
            holder.categoryImage.setImageResource(category.get(position).getNewResourceId());
        }
        // Only separators between categories are drawn, so row 0 gets none; the other rows set it
        // visible explicitly because a recycled holder may come from row 0.
        if(position == 0){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // a recycled holder still holds the rows of its previous category
        holder.equipmentsList.removeAllViews();
        // Example: a category mapped to three strings gets three item views, each with its text
        // capitalized by CommonUtils; an empty list leaves the inner layout empty.
        for(int i = 0; i < equipment.get(position).size(); i++) {
            // Each item view comes from the activity's inflater without a parent and is attached
            // by the addView call below.
            View v = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.new_item_deal_equipment, null);
            TextView equipmentText = (TextView) v.findViewById(R.id.dealEquipmentText);
            equipmentText.setText(CommonUtils.getCapitalizedString(equipment.get(position).get(i)));
            holder.equipmentsList.addView(v);
        }
    }

    @Override
    public int getItemCount() {
        // One row per map key, so an empty map shows nothing and onBindViewHolder is never called.
        return category.size();
    }

    // Provide a reference to the views for each data item
// Complex data items may need more than one view per item, and
// you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryText;
        public ImageView categoryImage;
        public LinearLayout equipmentsList;
        public ImageView divider;

        public ViewHolder(View v) {
            super(v);
            categoryText = (TextView) v.findViewById(R.id.categoryText);
            categoryImage = (ImageView) v.findViewById(R.id.categoryImage);
            equipmentsList = (LinearLayout) v.findViewById(R.id.equipmentsList);
            divider = (ImageView) v.findViewById(R.id.divider);
        }
    }
}
