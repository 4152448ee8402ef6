/*
 * Page listener that also gets separate callbacks for scrolling down and up.
 */
package br.com.melrevia.androidapp.ui.widgets;

public interface ScrollDetectPageListListener extends PageListListener {
    void onScrollDown();

    void onScrollUp();
}
