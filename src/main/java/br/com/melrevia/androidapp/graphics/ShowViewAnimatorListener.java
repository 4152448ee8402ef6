/*
 * Animator listener that makes its view VISIBLE when the animation starts.
 */
package br.com.melrevia.androidapp.graphics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the animated view VISIBLE as the animation starts.
 */
public class ShowViewAnimatorListener extends AnimatorListenerAdapter {

    private final View view;

    public ShowViewAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Set at the start so the view is shown for every frame of the animation.
        view.setVisibility(View.VISIBLE);
    }
}
