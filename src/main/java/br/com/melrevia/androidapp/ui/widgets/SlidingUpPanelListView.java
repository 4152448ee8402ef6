/*
 * Sliding-up panel layout with shortcuts for the panel states and a hook that stops panel dragging
 * while a list view is touched; sliding maps to the library's touch flag.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SlidingUpPanelListView extends SlidingUpPanelLayout {
    public SlidingUpPanelListView(Context context) {
        super(context);
    }

    public SlidingUpPanelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingUpPanelListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Disables panel sliding while the list is being touched or scrolled
    public void setSlideInteractionWithListView(ListView listView) {
        // Replaces any touch listener already set on the list.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down, move and scroll events lock the panel; any other action, such as up or
                // cancel, unlocks it again.
                if (event.getAction() == MotionEvent.ACTION_DOWN ||
                        event.getAction() == MotionEvent.ACTION_MOVE ||
                        event.getAction() == MotionEvent.ACTION_SCROLL)
                    setSlidingEnabled(false);
                else
                    setSlidingEnabled(true);

                // Returning false leaves the event unconsumed, so the list still scrolls normally.
                return false;
            }
        });
    }

    // The panel calls of the screens, in terms of the library's panel states

    public void expandPanel(float anchorPoint) {
        setAnchorPoint(anchorPoint);
        setPanelState(PanelState.ANCHORED);
    }

    public void collapsePanel() {
        setPanelState(PanelState.COLLAPSED);
    }

    public boolean isPanelExpanded() {
        // True only for EXPANDED, so a panel opened by expandPanel, which is ANCHORED, reports
        // false.
        return getPanelState() == PanelState.EXPANDED;
    }

    public void setSlidingEnabled(boolean enabled) {
        setTouchEnabled(enabled);
    }
}
