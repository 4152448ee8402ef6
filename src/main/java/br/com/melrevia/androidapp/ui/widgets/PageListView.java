/*
 * List view that tracks paging through a PageScrollListener installed as its scroll listener. Save
 * and restore wrap the framework state in a Bundle with that listener's scroll flag, last list
 * length and current page, then rebuild or refresh the listener from them. Page calls forward to
 * that listener.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import br.com.melrevia.androidapp.ui.adapter.PageScrollListener;

public class PageListView extends ListView implements IPageListView {
    private PageListListener pageListListener;
    /**
     * Null until setPageListListener gets a non-null listener or state is restored; the page
     * setters dereference it without a check, so one of those must run first.
     */
    private PageScrollListener pageScrollListener;

    /**
     * Running sums of absolute movement on each axis since the last ACTION_DOWN, with the previous
     * touch point kept in lastX and lastY.
     */
    private float xDistance;
    private float yDistance;
    private float lastX;
    private float lastY;

    public PageListView(Context context) {
        super(context);
    }

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());

        // Without a scroll listener only the framework state is saved, so restore reads false and
        // 0 for the missing keys.
        if (pageScrollListener != null) {
            bundle.putBoolean("scrollEnabled", pageScrollListener.isScrollEnabled());
            bundle.putInt("lastLengthList", pageScrollListener.getLastLengthList());
            bundle.putInt("currentPage", pageScrollListener.getCurrentPage());
        }

        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            boolean isScrollEnabled = ((Bundle) state).getBoolean("scrollEnabled");
            int lastLengthList = ((Bundle) state).getInt("lastLengthList");
            int currentPage = ((Bundle) state).getInt("currentPage");

            // The rebuilt listener gets the restored values plus whatever page listener is set
            // now, which may be null.
            if (pageScrollListener == null)
                setOnScrollListener(pageScrollListener = new PageScrollListener(
                        isScrollEnabled,
                        lastLengthList,
                        currentPage,
                        pageListListener
                ));
            else {
                pageScrollListener.setLastLengthList(lastLengthList);
                pageScrollListener.setScrollEnabled(isScrollEnabled);
                // Unlike the grid, restore here moves the page with the two-argument call, passing
                // false.
                pageScrollListener.setCurrentPage(currentPage, false);
            }

            // The framework state is unwrapped before reaching super, which expects its own saved
            // state rather than this Bundle.
            state = ((Bundle) state).getParcelable("instanceState");
        }

        super.onRestoreInstanceState(state);
    }

    // Horizontal drags are not intercepted so child views can handle them
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                // Example: moving from (0,0) to (4,12) gives xDistance 4 and yDistance 12, so the
                // gesture goes to super and the list may take it.
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                if (xDistance > yDistance)
                    return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // Only updates the scroll listener; no page listener callback is made here.
        pageScrollListener.setCurrentPage(currentPage);
        pageScrollListener.setScrollEnabled(true);
    }

    @Override
    public void setCurrentPageWithListenerDisabled(int currentPage) {
        pageScrollListener.setCurrentPage(currentPage, false);
    }

    @Override
    public int getCurrentPage() {
        return pageScrollListener != null ? pageScrollListener.getCurrentPage() : 0;
    }

    @Override
    public void setPageListListener(PageListListener pageListListener) {
        this.pageListListener = pageListListener;

        if (pageListListener != null)
            setOnScrollListener(pageScrollListener = new PageScrollListener(pageListListener));
        else
            setOnScrollListener(null);
    }
}
