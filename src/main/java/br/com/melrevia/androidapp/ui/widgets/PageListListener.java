package br.com.melrevia.androidapp.ui.widgets;

/**
 * Receives the page number reached by a paged list or grid.
 */
public interface PageListListener {
    void onPageChange(int page); //Indica o número da página que o list chegou
}
