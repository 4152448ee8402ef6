/*
 * Wraps a BaseAdapter in AnimationAdapter and gives it a delay, a duration and one animator that
 * slides each item view up into place.
 */
package br.com.melrevia.androidapp.ui.adapter.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class SwingBottomInAnimationAdapter extends AnimationAdapter {

    private final long mAnimationDelayMillis;
    private final long mAnimationDurationMillis;

    public SwingBottomInAnimationAdapter(final BaseAdapter baseAdapter) {
        // Defaults are a 100 ms delay and a 300 ms duration; the two-argument constructor keeps
        // the 300 ms duration.
        this(baseAdapter, 100, 300);
    }

    public SwingBottomInAnimationAdapter(final BaseAdapter baseAdapter, long animationDelayMillis) {
        this(baseAdapter, animationDelayMillis, 300);

    }

    public SwingBottomInAnimationAdapter(final BaseAdapter baseAdapter, long animationDelayMillis, long animationDurationMillis) {
        super(baseAdapter);
        mAnimationDelayMillis = animationDelayMillis;
        mAnimationDurationMillis = animationDurationMillis;
    }

    @Override
    protected long getAnimationDelayMillis() {
        return mAnimationDelayMillis;
    }

    @Override
    protected long getAnimationDurationMillis() {
        return mAnimationDurationMillis;
    }

    @Override
    public Animator[] getAnimators(final ViewGroup parent, final View view) {
        // translationY runs from 500 to 0, so the view starts 500 pixels below its layout position
        // and rises until it rests there; parent is unused.
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "translationY", 500, 0)
        };
    }

}
