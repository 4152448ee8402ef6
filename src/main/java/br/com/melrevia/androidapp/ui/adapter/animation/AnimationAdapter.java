/*
 * Decorates another BaseAdapter: every data call goes straight to it. getView takes its row view
 * and, for a position beyond every one animated so far, plays the subclass's animators plus an
 * alpha fade from 0 to 1. Start times are staggered by getAnimationDelayMillis across rows that
 * appear within one delay of each other.
 */
package br.com.melrevia.androidapp.ui.adapter.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Wraps a BaseAdapter and animates each row the first time it appears (fading in together with the
 * subclass's animators); rows shown at the same time start one delay apart. Everything else is
 * handed to the wrapped adapter.
 */
public abstract class AnimationAdapter extends BaseAdapter {

    private final BaseAdapter decoratedBaseAdapter;
    private AbsListView absListView;
    /**
     * Starts at -1 so position 0 animates. Rows at or below it do not animate again, for example
     * when scrolling back up.
     */
    private int lastAnimatedPosition = -1;
    /**
     * -1 until the first animation; after that, the time the latest row's animation is set to
     * start.
     */
    private long animationStartMillis = -1;

    public AnimationAdapter(final BaseAdapter baseAdapter) {
        decoratedBaseAdapter = baseAdapter;
        // Relays the wrapped adapter's change and invalidate events so that lists bound to this
        // wrapper refresh.
        decoratedBaseAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    public void setAbsListView(final AbsListView absListView) {
        this.absListView = absListView;
    }

    public BaseAdapter getDecoratedBaseAdapter() {
        return decoratedBaseAdapter;
    }

    @Override
    public int getCount() {
        return decoratedBaseAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return decoratedBaseAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return decoratedBaseAdapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return decoratedBaseAdapter.hasStableIds();
    }

    @Override
    public int getViewTypeCount() {
        return decoratedBaseAdapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return decoratedBaseAdapter.getItemViewType(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return decoratedBaseAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return decoratedBaseAdapter.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = decoratedBaseAdapter.getView(position, convertView, parent);
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            animate(parent, view);
        }
        return view;
    }

    private void animate(ViewGroup parent, View view) {
        long now = System.currentTimeMillis();
        // With a delay of 100: a row at t=1000 starts at 1000, and rows at 1010 and 1020 start at
        // 1100 and 1200. A row at 1500 is past 1300, so it starts at once and the chain restarts.
        if (animationStartMillis == -1 || now > animationStartMillis + getAnimationDelayMillis()) {
            animationStartMillis = now;
        } else {
            animationStartMillis += getAnimationDelayMillis();
        }
        Animator[] animators = getAnimators(parent, view);
        Animator[] all = new Animator[animators.length + 1];
        System.arraycopy(animators, 0, all, 0, animators.length);
        // The fade goes last in the set, so getAnimators need not include one; all animators play
        // together with the same duration.
        all[animators.length] = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(all);
        // Offset from now to the scheduled start; in the example above, the row at 1010 waits 90
        // ms.
        set.setStartDelay(Math.max(0, animationStartMillis - now));
        set.setDuration(getAnimationDurationMillis());
        set.start();
    }

    protected abstract long getAnimationDelayMillis();

    protected abstract long getAnimationDurationMillis();

    public abstract Animator[] getAnimators(ViewGroup parent, View view);
}
