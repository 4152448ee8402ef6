/*
 * Animates a thumbnail view growing into a full-size view over a container, and shrinking back.
 * zoomViewTransition hides the thumb, measures start and end rectangles with getBounds, and
 * animates the animate view's position and scale while fading the container to transparent. It
 * saves those rectangles so the next zoomOut can apply a scroll shift. zoomOut runs the reverse
 * after a delay and shows the thumb again. Only one AnimatorSet runs at a time; starting either
 * direction cancels the current one, whose listener reports the cancel.
 */
package br.com.melrevia.androidapp.graphics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.Toolbar;

public class TransitionAnimator {

    private View mAnimateView;
    private View mContainer;
    private View mThumbView;
    private AnimatorSet mCurrentAnimator;
    private int duration;

    /**
     * Stays zero until the toolbar's first pre-draw, so bounds computed before then get no toolbar
     * shift.
     */
    private int mToolbarHeight;
    /**
     * Of these four, getBounds reads only topOffset, which moves the thumb's start rectangle down.
     */
    private int leftOffset;
    private int topOffset;
    private int rightOffset;
    private int bottomOffset;

    private TransAnimatorListener transAnimatorListener;
    /**
     * Saved by the last zoom-in; the next zoomOut reads them once and clears them.
     */
    private Rect startBoundsZoom;
    private Rect finalBoundsZoom;
    private Point pointZoom;

    /**
     * Set when either direction starts; cleared on end, on cancel, or by outTransition.
     */
    private boolean inTransition;

    public TransitionAnimator(final Activity activity, final Toolbar toolbar, final TransAnimatorListener transAnimatorListener) {
        this.transAnimatorListener = transAnimatorListener;
        toolbar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the height read only once; returning true lets
                // the frame draw.
                toolbar.getViewTreeObserver().removeOnPreDrawListener(this);
                mToolbarHeight = toolbar.getHeight();
                return true;
            }
        });

        duration = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public void setOffset(int leftOffset, int topOffset, int rightOffset, int bottomOffset) {
        this.leftOffset = leftOffset;
        this.topOffset = topOffset;
        this.rightOffset = rightOffset;
        this.bottomOffset = bottomOffset;
    }

    public void zoomViewTransition(View thumbView, View container, View animateView) {
        inTransition = true;
        // Cancelling fires the old set's onAnimationCancel, which reports the cancel and clears
        // mCurrentAnimator before the new set is built.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }

        mAnimateView = animateView;
        mThumbView = thumbView;
        mContainer = container;
        thumbView.setVisibility(View.INVISIBLE);
        animateView.setVisibility(View.VISIBLE);

        transAnimatorListener.onStartTransition(true, mThumbView);

        Rect startBounds = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();
        float startScaleFinal = getBounds(thumbView, container, startBounds, finalBounds, globalOffset);

        // pivot determines where the animation originates
        animateView.setPivotX(0f);
        animateView.setPivotY(0f);

        // Construct and run the parallel animation of the four translation and scale properties
        AnimatorSet set = new AnimatorSet();
        // All five animators run together; the container's alpha goes from its current value to 0.
        set
                .play(ObjectAnimator.ofFloat(animateView, View.X, startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(animateView, View.Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(animateView, View.SCALE_X, startScaleFinal, 1f))
                .with(ObjectAnimator.ofFloat(animateView, View.SCALE_Y, startScaleFinal, 1f))
                .with(ObjectAnimator.ofFloat(container, View.ALPHA, 0f));
        set.setDuration(duration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the end path clears mCurrentAnimator before the listener callback; cancel
                // does it after.
                inTransition = false;
                mCurrentAnimator = null;
                transAnimatorListener.onFinishTransition(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                inTransition = false;
                transAnimatorListener.onCancelTransition(true);
                mCurrentAnimator = null;
            }
        });
        set.start();
        mCurrentAnimator = set;
        // Kept for zoomOut, which uses their presence to decide whether to apply its scroll shift.
        startBoundsZoom = startBounds;
        finalBoundsZoom = finalBounds;
        pointZoom = globalOffset;
    }

    /**
     * Jumps straight to the zoomed-out state without animating, and leaves any running animator as
     * it is.
     */
    public void outTransition(View displayedView, View thumbView) {
        if (null != displayedView) {
            displayedView.setVisibility(View.INVISIBLE);
        }

        if (null != thumbView) {
            thumbView.setAlpha(1f);
        }

        inTransition = false;
    }

    public void zoomOut(final int scrollDiff) {
        // Reuses the thumb from the last zoom-in, or whatever a later zoomOut left, which is null
        // after one completes.
        zoomOut(scrollDiff, mThumbView);
    }

    public void zoomOut(final int scrollDiff, View thumbView) {
        mThumbView = thumbView;
        inTransition = true;
        // The start callback fires before the old animator is cancelled, so the listener can see
        // start(false) followed by a cancel.
        transAnimatorListener.onStartTransition(false, mThumbView);
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
            // A cancelled zoom-out clears mThumbView; this one still needs its thumb.
            mThumbView = thumbView;
        }

        Rect startBounds = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();

        if (null != startBoundsZoom) {
            // Moves the animate view up by the scroll distance, e.g. Y 200 with scrollDiff 40
            // becomes 160; skipped when no zoom-in state is saved.
            mAnimateView.setY(mAnimateView.getY() - scrollDiff);
            startBounds.set(startBoundsZoom);
            finalBounds.set(finalBoundsZoom);
            globalOffset.set(pointZoom.x, pointZoom.y);

            startBoundsZoom = null;
            finalBoundsZoom = null;
            pointZoom = null;
        }


        // Bounds are measured again from the thumb's current place on screen, so the view shrinks
        // to where the thumb is now.
        float startScaleFinal = getBounds(mThumbView, mContainer, startBounds, finalBounds, globalOffset);

        // Construct and run the parallel animation of the four translation and scale properties
        AnimatorSet set = new AnimatorSet();
        // Each single-value ofFloat animates from the property's current value, so the set starts
        // wherever the zoom-in ended.
        set
                .play(ObjectAnimator.ofFloat(mAnimateView, View.X, startBounds.left))
                .with(ObjectAnimator.ofFloat(mAnimateView, View.Y, startBounds.top))
                .with(ObjectAnimator.ofFloat(mAnimateView, View.SCALE_X, startScaleFinal))
                .with(ObjectAnimator.ofFloat(mAnimateView, View.SCALE_Y, startScaleFinal))
                .with(ObjectAnimator.ofFloat(mContainer, View.ALPHA, 1f));
        set.setDuration(duration);
        // The zoom-out waits 500 ms before it starts moving.
        set.setStartDelay(500);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                inTransition = false;
                transAnimatorListener.onFinishTransition(false);
                // The end path checks for a null thumb; the cancel path below does not.
                if (null != mThumbView) {
                    mThumbView.setVisibility(View.VISIBLE);
                    mAnimateView.setVisibility(View.INVISIBLE);
                }
                mCurrentAnimator = null;
                mThumbView = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                inTransition = false;
                transAnimatorListener.onCancelTransition(false);
                mThumbView.setVisibility(View.VISIBLE);
                mAnimateView.setVisibility(View.INVISIBLE);
                mCurrentAnimator = null;
                mThumbView = null;
            }
        });
        set.start();
        mCurrentAnimator = set;
    }

    /**
     * Fills startBounds with the thumb's visible rectangle and finalBounds with the container's,
     * both shifted so the container's global origin is 0,0, and returns the scale at which the
     * final rectangle fits the start one.
     */
    private float getBounds(View thumbView, View container, Rect startBounds, Rect finalBounds, Point globalOffset) {
        thumbView.getGlobalVisibleRect(startBounds);
        container.getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Calculate the start scaling factor (the end scaling factor is always 1.0).
        float startScale;
        Rect currentThumbBounds = new Rect();
        thumbView.getLocalVisibleRect(currentThumbBounds);
        // A positive local top means the thumb's top is clipped; the start rectangle is moved by
        // the local top minus its own top, e.g. 30 - 10 moves it up 20.
        if (currentThumbBounds.top > 0) {
            int offset = currentThumbBounds.top - startBounds.top;
            startBounds.top -= offset;
            startBounds.bottom -= offset;
        }
        // Both rectangles move down by the toolbar height, and the start rectangle also by
        // topOffset.
        startBounds.top += topOffset + mToolbarHeight;
        startBounds.bottom += topOffset + mToolbarHeight;
        finalBounds.top += mToolbarHeight;
        finalBounds.bottom += mToolbarHeight;

        // Compares aspect ratios to pick the tighter axis: final 1080x1920 (0.5625) is not wider
        // than start 300x300 (1.0), so the scale is 300/1080, about 0.28.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
        }
        return startScale;
    }

    public boolean isInTransition() {
        return inTransition;
    }

    /**
     * The boolean is true for the zoom-in direction and false for zoom-out.
     */
    public interface TransAnimatorListener {
        void onFinishTransition(boolean zoom);

        void onStartTransition(boolean zoom, View thumbView);

        void onCancelTransition(boolean zoom);
    }
}
