/*
 * Contract for list widgets that report and set a current page and notify a page listener.
 */
package br.com.melrevia.androidapp.ui.widgets;

public interface IPageListView {
    void setCurrentPage(int currentPage);

    void setCurrentPageWithListenerDisabled(int currentPage);

    int getCurrentPage();

    void setPageListListener(PageListListener pageListener);
}
