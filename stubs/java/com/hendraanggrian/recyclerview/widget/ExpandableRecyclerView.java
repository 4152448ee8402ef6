// Small working replacement of the expandable RecyclerView library (not served): a RecyclerView whose adapter's rows hold
// an ExpandableItem; only the members the app calls.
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

    public ExpandableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** An adapter whose rows collapse when bound and toggle when tapped. */
    public abstract static class Adapter<VH extends ViewHolder> extends RecyclerView.Adapter<VH> {
        private final LinearLayoutManager layoutManager;

        public Adapter(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            View item = holder.itemView.findViewWithTag(ExpandableItem.class.getCanonicalName());
            if (item instanceof ExpandableItem) {
                ((ExpandableItem) item).collapse();
            }
        }
    }
}
