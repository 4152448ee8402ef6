package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Arrays;

/**
 * Row container for grid cells. It lets a cell grow to match the tallest view in its row, so cells
 * in one row end up the same height.
 */
public class GridViewItemContainer extends RelativeLayout {
    private View[] viewsInRow;

    public GridViewItemContainer(Context context) {
        super(context);
    }

    public GridViewItemContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GridViewItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null clears the entries in place and keeps the array. The first non-null call copies the
     * array, as does a call with a longer array than the kept one. Other calls overwrite from
     * index 0, so slots past the new length keep their old
     * views.
     */
    public void setViewsInRow(View[] viewsInRow) {
        if (viewsInRow == null) {
            if (this.viewsInRow != null)
                Arrays.fill(this.viewsInRow, null);
            return;
        }

        if (this.viewsInRow == null || this.viewsInRow.length < viewsInRow.length) {
            this.viewsInRow = Arrays.copyOf(viewsInRow, viewsInRow.length);
        } else {
            System.arraycopy(viewsInRow, 0, this.viewsInRow, 0, viewsInRow.length);
        }
    }

    @Override
    protected RelativeLayout.LayoutParams generateDefaultLayoutParams() {
        return new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    // Stretches this item to the height of the tallest view in its row
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (viewsInRow == null)
            return;

        // Starting from this item's own height means the result never shrinks it.
        int maxHeight = getMeasuredHeight();
        for (View view : viewsInRow) {
            if (view == null)
                continue;

            maxHeight = Math.max(maxHeight, view.getMeasuredHeight());
        }

        // No second measure pass when this item is already the tallest in the row.
        if (maxHeight == getMeasuredHeight())
            return;

        final int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        final int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY has no case, so a fixed parent height is kept. AT_MOST caps the row height, e.g.
        // tallest 300 with an AT_MOST of 250 gives 250.
        switch (hSpecMode) {
            case MeasureSpec.UNSPECIFIED:
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight,
                        MeasureSpec.EXACTLY));
                break;
            case MeasureSpec.AT_MOST:
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.min(maxHeight, hSpecSize),
                        MeasureSpec.EXACTLY));
                break;
        }
    }
}
