// Stand-in for the expandable RecyclerView library (not served): a row that inflates a header and a
// content layout (attributes headerLayout / contentLayout) and shows the content only while expanded.
package com.hendraanggrian.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import br.com.melrevia.androidapp.R;

public class ExpandableItem extends LinearLayout {
    private View headerLayout;
    private View contentLayout;

    public ExpandableItem(Context context) {
        this(context, null);
    }

    public ExpandableItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setTag(ExpandableItem.class.getCanonicalName());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableItem);
        int header = a.getResourceId(R.styleable.ExpandableItem_headerLayout, 0);
        int content = a.getResourceId(R.styleable.ExpandableItem_contentLayout, 0);
        a.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (header != 0) {
            headerLayout = inflater.inflate(header, this, false);
            addView(headerLayout);
        }
        if (content != 0) {
            contentLayout = inflater.inflate(content, this, false);
            contentLayout.setVisibility(GONE);
            addView(contentLayout);
        }
    }

    public View getHeaderLayout() {
        return headerLayout;
    }

    public View getContentLayout() {
        return contentLayout;
    }

    public boolean isOpened() {
        return contentLayout != null && contentLayout.getVisibility() == VISIBLE;
    }

    public void show() {
        if (contentLayout != null) contentLayout.setVisibility(VISIBLE);
    }

    public void hide() {
        if (contentLayout != null) contentLayout.setVisibility(GONE);
    }
}
