/*
 * Supplies ListView rows for filters, using one layout for unselected filters and a richer one for
 * selected filters that shows the value plus edit and clear actions. The caller's list is changed
 * in place: entries whose filter type id equals "feiraoVirtual" are removed, and the list is
 * sorted with Collections.sort when the adapter is built and on every notifyDataSetChanged.
 * Selected rows handle touches themselves: a horizontal drag slides the content left to reveal the
 * actions, and release snaps it open or closed. A short tap or the edit button is sent back as a
 * ListView item click, and clearing is reported through ActionsListener.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.enums.PresentationModel;
import br.com.melrevia.androidapp.util.ClickWorker;
import br.com.melrevia.androidapp.util.FilterUtils;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FontHelper.FontName;
import br.com.melrevia.androidapp.util.ImageHelper;

import java.util.Collections;
import java.util.List;

public class FiltersAdapter extends BaseAdapter {

    /**
     * View type ids returned by getItemViewType; BaseAdapter needs them inside 0 to
     * getViewTypeCount()-1, so they stay 0 and 1 to match the count of 2.
     */
    public static final int TYPE_SELECTED_FILTER = 0;
    public static final int TYPE_UNSELECTED_FILTER = 1;

    /**
     * Held by reference and changed in place by removeIf and sorting, so the caller sees the same
     * removals and order.
     */
    private List<Filter> filters;
    private Context context;
    private LayoutInflater inflater;
    private boolean showImage;
    /**
     * Target of performItemClick, so taps and edit presses reach the ListView's own item click
     * listener with this row's position.
     */
    private ListView listView;
    private ActionsListener actionsListener;
    /**
     * May stay null; the clear button then only snaps the row closed and nothing is notified.
     */
    public void setActionsListener(ActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }



    public FiltersAdapter(Context context, ListView listView, List<Filter> filters, boolean showImage) {
        this.filters = filters;

        try {
            // Any exception is printed and construction continues; for example, a list that
            // rejects removal throws UnsupportedOperationException here.
            filters.removeIf(_filter -> _filter.getFilterType().getId().equals("feiraoVirtual"));
        } catch(Exception exception) {
            exception.printStackTrace();
        }

        this.context = context;
        this.showImage = showImage;
        this.inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listView = listView;
        // Sorted here because the overridden notifyDataSetChanged, which normally sorts, is not
        // called during construction.
        this.sortFiltersBySelection();
    }

    /**
     * The new list gets the same "feiraoVirtual" removal; sorting happens inside the overridden
     * notifyDataSetChanged called below.
     */
    public void setFilters(List<Filter> filters) {
        this.filters = filters;
        try {
            filters.removeIf(_filter -> _filter.getFilterType().getId().equals("feiraoVirtual"));
        } catch(Exception exception) {
            exception.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows rather than throwing.
        return filters == null ? 0 : filters.size();
    }

    @Override
    public Filter getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id refers to a different filter after the list is re-sorted.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Selected filters map to TYPE_SELECTED_FILTER, all others to TYPE_UNSELECTED_FILTER. ListView
     * uses this to hand back a recycled view of the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        Filter filter = getItem(position);
        int type = TYPE_UNSELECTED_FILTER;
        if (filter.isSelected()) {
            type = TYPE_SELECTED_FILTER;
        }
        return type;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final View finalConvertView;
        int type = getItemViewType(position);
        ViewHolder viewHolder = null;
        SelectedViewHolder selectedHolder = null;
        final Filter filter = getItem(position);

        // A new row gets the layout and holder for its type. For selected rows, the holder is also
        // referenced as selectedHolder so the extra fields can be filled.
        if (view == null) {
            switch (type) {
            case TYPE_UNSELECTED_FILTER: {
                view = inflater.inflate(R.layout.item_unselected_filter, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.titleText = (TextView) view.findViewById(R.id.titleText);
                viewHolder.filterImage = (ImageView) view.findViewById(R.id.filterImage);
                break;
            }
            case TYPE_SELECTED_FILTER: {
                view = inflater.inflate(R.layout.item_selected_filter, viewGroup, false);
                viewHolder = selectedHolder = new SelectedViewHolder();
                viewHolder.titleText = (TextView) view.findViewById(R.id.titleText);
                viewHolder.filterImage = (ImageView) view.findViewById(R.id.filterImage);
                ((SelectedViewHolder) viewHolder).valueText =
                        (TextView) view.findViewById(R.id.valueText);
                selectedHolder.actionsLayout = (LinearLayout) view.findViewById(R.id.actionsLayout);
                selectedHolder.itemContentLayout = (RelativeLayout) view.findViewById(R.id.itemContentLayout);
                selectedHolder.editButton = (Button) view.findViewById(R.id.editButton);
                selectedHolder.clearButton = (Button) view.findViewById(R.id.clearItemButton);
                selectedHolder.actionsDivider = view.findViewById(R.id.actionsDivider);
                break;
            }
            }
            // Fonts are applied only when a row is inflated; recycled rows keep the typefaces they
            // already have.
            changeTypeface(viewHolder);
            view.setTag(viewHolder);
        } else {
            // A recycled selected row may still be swiped open or animating from its last filter.
            // Cancelling and resetting translation and alpha makes it start closed.
            viewHolder = (ViewHolder) view.getTag();
            if (viewHolder instanceof SelectedViewHolder) {
                RelativeLayout contentLayout = ((SelectedViewHolder) viewHolder).itemContentLayout;
                contentLayout.animate().cancel();
                contentLayout.setTranslationX(0F);
                contentLayout.setAlpha(1F);
            }
        }

        // LOCATION and VEHICLE filters get a fixed title string and image key. Other filters use
        // the type name as title and the lowercased type id as image key.
        if (filter.getFilterType().getPresentationModel().intValue() == PresentationModel.LOCATION.getValue()) {
            viewHolder.titleText.setText(context.getString(R.string.location));
            setFilterImage(viewHolder,"localizacaoatual");
        } else if (filter.getFilterType().getPresentationModel().intValue() == PresentationModel.VEHICLE.getValue()) {
            viewHolder.titleText.setText(context.getString(R.string.advanced_car_search));
            setFilterImage(viewHolder,"modelo");
        } else {
            setFilterImage(viewHolder,filter.getFilterType().getId().toLowerCase());
            viewHolder.titleText.setText(filter.getFilterType().getName());
        }

        if (viewHolder instanceof SelectedViewHolder) {
            final SelectedViewHolder selectedViewHolder = (SelectedViewHolder) viewHolder;
            // Both branches set visibility because a recycled row may carry the GONE state from a
            // regional filter it showed before.
            if (filter.getFilterType().getCategory().equals("regional")) { //esconde o botao de limpar quando sao filtros regionais
                ((SelectedViewHolder) viewHolder).actionsDivider.setVisibility(View.GONE);
                ((SelectedViewHolder) viewHolder).clearButton.setVisibility(View.GONE);
            }else{
                ((SelectedViewHolder) viewHolder).actionsDivider.setVisibility(View.VISIBLE);
                ((SelectedViewHolder) viewHolder).clearButton.setVisibility(View.VISIBLE);
                ((SelectedViewHolder) viewHolder).clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The content is animated back to closed before the listener is told, so
                        // the row does not stay swiped open.
                        selectedViewHolder.itemContentLayout.animate().translationX(0F).alpha(1F);
                        if (actionsListener != null) {
                            actionsListener.onClearFilter(filter);
                        }
                    }
                });
            }

            // Copied into a final local so the anonymous listeners below can capture the row view.
            finalConvertView = view;
            ((SelectedViewHolder) viewHolder).editButton.setOnClickListener(new View
                    .OnClickListener() {
                @Override
                public void onClick(View view) {
                    listView.performItemClick(finalConvertView, position, getItemId(position));
                }
            });

            // Every touch event that reaches the row view itself is consumed, and the item click
            // is triggered when the touch is released.
            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        listView.performItemClick(finalConvertView, position, getItemId(position));
                    }
                    return true;
                }
            });

            // A new listener is created on each bind, so its drag state starts fresh for every
            // filter shown. Distances are in pixels from MotionEvent coordinates.
            selectedViewHolder.itemContentLayout.setOnTouchListener(new View.OnTouchListener() {
                // A move counts as left or right only when the rounded step exceeds 0 pixels. A
                // gesture whose total travel stays within 5 pixels on both axes is treated as a
                // tap.
                private static final int MOVE_DISTANCE_TOLERANCE = 0;
                private static final int CLICK_DISTANCE_TOLERANCE = 5;
                private float lastX = 0;
                private float lastY;
                private float yDistance;
                private float xDistance;
                private float startX = 0;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Consuming ACTION_DOWN is what makes the later MOVE and UP events come to
                    // this listener.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        startX = motionEvent.getX();

                        yDistance = xDistance = 0;
                        lastY = motionEvent.getY();
                        lastX = startX;
                        return true;
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();

                        // Absolute steps are summed, so back-and-forth motion adds up. For
                        // example, 4 px left then 4 px right gives xDistance 8, which is past the
                        // 5 px tap limit.
                        xDistance += Math.abs(currentX - lastX);
                        yDistance += Math.abs(currentY - lastY);
                        // Only horizontal-dominant moves are handled. lastX and lastY advance only
                        // in this branch, so after vertical-dominant moves the next step is
                        // measured from the last horizontal point.
                        if (yDistance < xDistance) {
                            if (Math.round(xDistance) > CLICK_DISTANCE_TOLERANCE) {
                                // A leftward step slides the content left only while its right
                                // edge is still right of the actions layout's left edge. For
                                // example, lastX 150 and currentX 140 shifts it 10 px left.
                                if (Math.round(lastX) - Math.round((currentX)) > MOVE_DISTANCE_TOLERANCE &&
                                        selectedViewHolder.itemContentLayout.getRight() > selectedViewHolder.actionsLayout
                                                .getLeft()) {
                                    selectedViewHolder.itemContentLayout
                                            .setX(selectedViewHolder.itemContentLayout.getX() -
                                                    Math.max(lastX - currentX, 0));
                                    selectedViewHolder.itemContentLayout.setAlpha(calcItemAlpha(selectedViewHolder));
                                } else if (Math.round(lastX) - Math.round(currentX)
                                        < MOVE_DISTANCE_TOLERANCE && selectedViewHolder
                                        .itemContentLayout
                                        .getX() < 0) {
                                    // A rightward step moves the content back only while it sits
                                    // left of its origin. For example, lastX 110 and currentX 120
                                    // shifts it 10 px right.
                                    selectedViewHolder.itemContentLayout
                                            .setX(selectedViewHolder.itemContentLayout.getX() +
                                                    Math.max(currentX - lastX, 0));
                                    selectedViewHolder.itemContentLayout.setAlpha(calcItemAlpha(selectedViewHolder));
                                }
                            }
                            lastX = currentX;
                            lastY = currentY;
                            return true;
                        }
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP ||
                            motionEvent.getAction() == MotionEvent.ACTION_CANCEL ||
                            motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        // Release within 5 px on both axes is a tap sent through ClickWorker.
                        // Otherwise a horizontal gesture ending left of its start animates the row
                        // open to minus the actions width at alpha 0.8 (for example, start 300,
                        // end 250). A gesture ending elsewhere while displaced animates it closed.
                        if (Math.round(yDistance) <= CLICK_DISTANCE_TOLERANCE &&
                                Math.round(xDistance) <= CLICK_DISTANCE_TOLERANCE) {
                            performItemClick(motionEvent, finalConvertView, position);
                        } else if (yDistance < xDistance) {
                            if (startX > motionEvent.getX()) {
                                selectedViewHolder.itemContentLayout.animate()
                                        .translationX(-selectedViewHolder.actionsLayout
                                                .getWidth()).alpha(0.8F);
                                return true;
                            } else if (selectedViewHolder.itemContentLayout.getX() != 0) {
                                selectedViewHolder.itemContentLayout.animate().translationX(0F)
                                        .alpha(1F);
                                return true;
                            }
                        }
                    }
                    // Unhandled events return false, so the view's own onTouchEvent still gets
                    // them.
                    return false;
                }
            });
            // FilterUtils builds the displayed value text from the filter.
            String filterValue = FilterUtils.getValueFromFilter(context, filter);
            selectedViewHolder.valueText.setText(filterValue);
        } else if (selectedHolder != null){
            finalConvertView = view;
            selectedHolder.itemContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listView.performItemClick(finalConvertView, position, getItemId(position));
                }
            });
        }
        return view;
    }

    private void setFilterImage(ViewHolder viewHolder,String filterImageId)
    {
        // When showImage is false the icon is hidden; otherwise the key is resolved by
        // ImageHelper.getFilterImage to a drawable resource id.
        if (showImage) {
            viewHolder.filterImage.setVisibility(View.VISIBLE);
            viewHolder.filterImage.setImageResource(
                    ImageHelper.getFilterImage(context, filterImageId));
        } else {
            viewHolder.filterImage.setVisibility(View.GONE);
        }
    }

    private void performItemClick(MotionEvent event, View finalConvertView, int position) {
        // ClickWorker decides when its callback runs; the callback performs the same ListView item
        // click used by the edit button.
        ClickWorker.performClick(new ClickWorker.OnPerformClickListener() {
            @Override
            public void onPerformClick() {
                listView.performItemClick(finalConvertView, position, getItemId(position));
            }
        });
    }

    /**
     * Alpha falls linearly as the content moves left, scaled by the actions width. With width 200,
     * x -100 gives 1 - 0.5 * 0.19999999 ≈ 0.9, and x -200 gives ≈ 0.8, the alpha used when the row
     * snaps open.
     */
    private float calcItemAlpha(SelectedViewHolder selectedViewHolder) {
        int actionsWidth = selectedViewHolder.actionsLayout.getWidth();
        return 1 - (selectedViewHolder.itemContentLayout.getX() * -1
                / (float) actionsWidth) * 0.19999999F;
    }

    /**
     * Selected rows also restyle their value text and both buttons.
     */
    private void changeTypeface(ViewHolder viewHolder) {
        FontHelper.changeTypeface(context, viewHolder.titleText, FontName.ROBOTO_REGULAR);
        if (viewHolder instanceof SelectedViewHolder) {
            SelectedViewHolder holder = (SelectedViewHolder) viewHolder;
            FontHelper.changeTypeface(context, holder.valueText, FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(context, holder.editButton, FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(context, holder.clearButton, FontName.ROBOTO_REGULAR);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Sorting must happen before super notifies observers, so any redraw reads rows in the new
        // order.
        sortFiltersBySelection();
        super.notifyDataSetChanged();
    }

    private void sortFiltersBySelection() {
        // Uses Filter's own compareTo. Collections.sort is stable, so filters that compare equal
        // keep their relative order.
        Collections.sort(filters);
    }

    /**
     * Stored as the row view's tag. Being a SelectedViewHolder or not decides whether the swipe
     * and action wiring runs for a recycled row.
     */
    static class ViewHolder {
        TextView titleText;
        ImageView filterImage;
    }

    static class SelectedViewHolder extends ViewHolder {
        TextView valueText;
        RelativeLayout itemContentLayout;
        LinearLayout actionsLayout;
        Button editButton;
        Button clearButton;
        View actionsDivider;
    }

    /**
     * Receives the bound Filter when its clear button is pressed; the button is shown for all but
     * "regional" categories.
     */
    public interface ActionsListener {
        void onClearFilter(Filter filter);
    }
}
