/*
 * Immutable holder for the data of one tutorial page, set once in the constructor and only read
 * afterwards.
 */
package br.com.melrevia.androidapp.ui.tutorial;

import androidx.annotation.DrawableRes;

/**
 * One tutorial page: title, subtitle and image.
 */
public class TutorialDataPage {

    private final String title;
    private final String subtitle;
    /**
     * This is a drawable resource id, not a bitmap. The annotation lets lint reject plain ints
     * passed in.
     */
    @DrawableRes
    private final int image;

    public TutorialDataPage(String title, String subtitle, @DrawableRes int image) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getImage() {
        return image;
    }
}
