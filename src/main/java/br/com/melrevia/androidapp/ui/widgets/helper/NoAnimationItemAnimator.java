package br.com.melrevia.androidapp.ui.widgets.helper;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * An item animator that changes the rows at once: no add, remove, move or change animation.
 */
public class NoAnimationItemAnimator extends DefaultItemAnimator {

    public NoAnimationItemAnimator() {
        setAddDuration(0);
        setRemoveDuration(0);
        setMoveDuration(0);
        setChangeDuration(0);
        setSupportsChangeAnimations(false);
    }
}
