package br.com.melrevia.androidapp.graphics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Leaves the animated view hidden (INVISIBLE) once the animation ends.
 */
public class HideViewAnimatorListener extends AnimatorListenerAdapter {

    private final View view;

    public HideViewAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.INVISIBLE);
    }
}
