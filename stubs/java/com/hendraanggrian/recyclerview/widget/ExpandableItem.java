// Small working replacement of the expandable RecyclerView library (not served): a vertical row whose first child is the
// header; a tap on it shows or hides the other children. Tagged with its class name, as the app looks it up.
package com.hendraanggrian.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableItem extends LinearLayout {

    private boolean expanded;

    public ExpandableItem(Context context) {
        this(context, null);
    }

    public ExpandableItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setTag(ExpandableItem.class.getCanonicalName());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) collapse();
                else expand();
            }
        });
    }

    public void expand() {
        show(true);
    }

    public void collapse() {
        show(false);
    }

    private void show(boolean expand) {
        expanded = expand;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expand ? VISIBLE : GONE);
        }
    }
}
