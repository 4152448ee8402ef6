package br.com.melrevia.androidapp.graphics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Leaves the animated view removed from the layout (GONE) once the animation ends.
 */
public class GoneViewAnimatorListener extends AnimatorListenerAdapter {

    private final View view;

    public GoneViewAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }
}
