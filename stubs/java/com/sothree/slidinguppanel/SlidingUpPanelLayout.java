// Small working replacement of the sliding-up panel library (the served 3.4.0 needs support-library classes that are not
// served and renamed the calls the app makes): the first child fills the layout, the second is a panel that rises from the
// bottom. The panel shows PANEL_HEIGHT_DP when collapsed and is moved by expandPanel/collapsePanel or by dragging it.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SlidingUpPanelLayout extends ViewGroup {

    private static final int PANEL_HEIGHT_DP = 68;
    private static final int PARALAX_OFFSET_PX = 150;

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);

        void onPanelAnchored(View panel);

        void onPanelHidden(View panel);
    }

    private final int panelHeight;
    private float slideOffset;
    private float anchorPoint = 1f;
    private boolean slidingEnabled = true;
    private int coveredFadeColor = 0x99000000;
    private PanelSlideListener listener;
    private float dragStartY;
    private float dragStartOffset;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        panelHeight = (int) (PANEL_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        setWillNotDraw(false);
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        this.listener = listener;
    }

    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint > 0 && anchorPoint <= 1) this.anchorPoint = anchorPoint;
    }

    public void setCoveredFadeColor(int color) {
        coveredFadeColor = color;
        invalidate();
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public boolean isPanelExpanded() {
        return slideOffset == 1f;
    }

    /** How far the main view is shifted up, in pixels (negative), as the panel rises. */
    public int getCurrentParalaxOffset() {
        return (int) -(PARALAX_OFFSET_PX * Math.max(slideOffset, 0));
    }

    public boolean expandPanel(float offset) {
        moveTo(Math.max(0f, Math.min(1f, offset)));
        return true;
    }

    public boolean expandPanel() {
        return expandPanel(1f);
    }

    public boolean collapsePanel() {
        moveTo(0f);
        return true;
    }

    private void moveTo(float offset) {
        slideOffset = offset;
        requestLayout();
        invalidate();
        View panel = getPanel();
        if (listener == null || panel == null) return;
        listener.onPanelSlide(panel, offset);
        if (offset == 0f) listener.onPanelCollapsed(panel);
        else if (offset == 1f) listener.onPanelExpanded(panel);
        else if (offset == anchorPoint) listener.onPanelAnchored(panel);
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int panelTop(int height) {
        return (int) (height - panelHeight - slideOffset * (height - panelHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int childHeight = i == 0 ? height - panelHeight : height;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            int shift = getCurrentParalaxOffset();
            main.layout(0, shift, width, shift + main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null) {
            int top = panelTop(height);
            panel.layout(0, top, width, top + panel.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View panel = getPanel();
        if (panel != null && slideOffset > 0 && Color.alpha(coveredFadeColor) > 0) {
            int alpha = (int) (Color.alpha(coveredFadeColor) * slideOffset);
            canvas.save();
            canvas.clipRect(0, 0, getWidth(), panel.getTop());
            canvas.drawColor((alpha << 24) | (coveredFadeColor & 0xFFFFFF));
            canvas.restore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        if (!slidingEnabled || panel == null || ev.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
        if (ev.getY() < panel.getTop() || ev.getY() > panel.getTop() + panelHeight) return false;
        dragStartY = ev.getY();
        dragStartOffset = slideOffset;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int range = getHeight() - panelHeight;
        if (!slidingEnabled || range <= 0) return false;
        float offset = Math.max(0f, Math.min(1f, dragStartOffset + (dragStartY - ev.getY()) / range));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                slideOffset = offset;
                requestLayout();
                if (listener != null) listener.onPanelSlide(getPanel(), offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // settles at the nearest of collapsed, anchored and expanded
                float[] stops = {0f, anchorPoint, 1f};
                float best = 0f;
                for (float s : stops) if (Math.abs(s - offset) < Math.abs(best - offset)) best = s;
                moveTo(best);
                return true;
            default:
                return true;
        }
    }
}
