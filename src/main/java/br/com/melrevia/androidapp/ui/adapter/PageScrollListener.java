/*
 * Watches list scrolling to ask a PageListListener for the next page and, when it is a
 * ScrollDetectPageListListener, to report changes of scroll direction. onScrollStateChanged
 * records whether the user is scrolling, and onScroll only requests pages while that state is not
 * idle. After each request scrollEnabled stays false until the item count differs from the count
 * saved at request time, as happens once new rows arrive. setCurrentPage also re-arms it.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.view.View;
import android.widget.AbsListView;

import br.com.melrevia.androidapp.ui.widgets.PageListListener;
import br.com.melrevia.androidapp.ui.widgets.ScrollDetectPageListListener;

/**
 * Simple ListView listener via scrolling to scroll Page.
 */
public class PageScrollListener implements AbsListView.OnScrollListener {

    /**
     * How close, in rows, the first visible row may come to the last full screen before the next
     * page is requested.
     */
    private static final int VISIBLE_THRESHOLD = 5;
    private boolean scrollEnabled;
    private PageListListener pageListListener;
    private int lastLengthList;
    private int currentPage;
    /**
     * Starts at 0, which is SCROLL_STATE_IDLE, so no page is requested until the list reports a
     * scroll state.
     */
    private int scrollState;
    private int oldTop;
    private int oldFirstVisibleItem;
    private boolean scrollToUp;
    private boolean scrollToDown;

    public PageScrollListener(PageListListener pageListListener) {
        this.scrollEnabled = true;
        this.scrollToUp = false;
        this.scrollToDown = false;
        this.pageListListener = pageListListener;
    }

    public PageScrollListener(boolean scrollEnabled, int lastLengthList, int currentPage,
                              PageListListener pageListListener) {
        this.scrollToUp = false;
        this.scrollToDown = false;
        this.scrollEnabled = scrollEnabled;
        this.lastLengthList = lastLengthList;
        this.currentPage = currentPage;
        this.pageListListener = pageListListener;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                         final int totalItemCount) {
        // Direction is tracked on every callback, even while idle, so oldTop and
        // oldFirstVisibleItem stay current.
        calculatePositionWhenScrolling(view, firstVisibleItem);
        if (scrollState != SCROLL_STATE_IDLE) {
            if (!scrollEnabled && totalItemCount != lastLengthList) {
                scrollEnabled = true;
            }
            // With 20 rows, 8 visible and the first visible at 7, 20 - 8 = 12 is not above 7 + 5 =
            // 12, so page currentPage + 1 is requested.
            if (scrollEnabled && ((totalItemCount - visibleItemCount) <= (firstVisibleItem + VISIBLE_THRESHOLD))) {
                scrollEnabled = false;
                // Saving the count lets the check above re-arm paging only after the list's size
                // changes.
                lastLengthList = totalItemCount;

                if (this.pageListListener != null) {
                    this.pageListListener.onPageChange(++currentPage);
                }
            }
        }
    }

    private void calculatePositionWhenScrolling(AbsListView view, int firstVisibleItem) {
        View topChild = view.getChildAt(0);
        // An empty list has no child, so its top is taken as 0.
        int top = (topChild == null) ? 0 : topChild.getTop();

        // Within the same first row, a larger top offset means content moved down, reported as
        // scrolling up, and a smaller one as scrolling down; the flags make each callback fire
        // once per change of direction.
        if (firstVisibleItem == this.oldFirstVisibleItem) {
            if (top > this.oldTop && !scrollToUp) {
                scrollToUp = true;
                scrollToDown = false;
                scrollToUp();
            } else if (top < this.oldTop && !scrollToDown) {
                scrollToDown = true;
                scrollToUp = false;
                scrollToDown();
            }
        } else if (firstVisibleItem < this.oldFirstVisibleItem && !scrollToUp) {
            scrollToUp = true;
            scrollToDown = false;
            scrollToUp();
        }

        this.oldTop = top;
        this.oldFirstVisibleItem = firstVisibleItem;
    }

    private void scrollToUp() {
        if (pageListListener != null && pageListListener instanceof ScrollDetectPageListListener) {
            ((ScrollDetectPageListListener) pageListListener).onScrollUp();
        }
    }

    private void scrollToDown() {
        if (pageListListener != null && pageListListener instanceof ScrollDetectPageListListener) {
            ((ScrollDetectPageListListener) pageListListener).onScrollDown();
        }
    }

    public void setCurrentPage(final int currentPage, final boolean notify) {
        this.currentPage = currentPage;
        // Re-arms paging so the next approach to the end requests the page after this one.
        this.scrollEnabled = true;

        if (this.pageListListener != null && notify) {
            this.pageListListener.onPageChange(currentPage);
        }
    }

    public void setCurrentPage(final int currentPage) {
        setCurrentPage(currentPage, true);
    }

    public void setPageListListener(PageListListener pageListListener) {
        this.pageListListener = pageListListener;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public int getLastLengthList() {
        return lastLengthList;
    }

    public void setLastLengthList(int lastLengthList) {
        this.lastLengthList = lastLengthList;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
