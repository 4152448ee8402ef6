// Stand-in for the expandable RecyclerView library (not served): a RecyclerView whose adapter opens one
// ExpandableItem row at a time when its header is tapped.
package com.hendraanggrian.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ExpandableRecyclerView extends RecyclerView {

    public ExpandableRecyclerView(Context context) {
        super(context);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final LinearLayoutManager layoutManager;
        private int expandedPosition = NO_POSITION;

        protected Adapter(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final ExpandableItem item = (ExpandableItem) holder.itemView.findViewWithTag(ExpandableItem.class.getCanonicalName());
            if (item == null) return;
            if (position == expandedPosition) item.show(); else item.hide();
            View header = item.getHeaderLayout() != null ? item.getHeaderLayout() : item;
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = holder.getAdapterPosition();
                    if (item.isOpened()) {
                        item.hide();
                        expandedPosition = NO_POSITION;
                        return;
                    }
                    View previous = expandedPosition == NO_POSITION ? null : layoutManager.findViewByPosition(expandedPosition);
                    if (previous != null) {
                        View other = previous.findViewWithTag(ExpandableItem.class.getCanonicalName());
                        if (other instanceof ExpandableItem) ((ExpandableItem) other).hide();
                    }
                    item.show();
                    expandedPosition = current;
                }
            });
        }
    }
}
