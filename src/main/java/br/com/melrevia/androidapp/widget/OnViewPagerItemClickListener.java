package br.com.melrevia.androidapp.widget;

/**
 * Told when a picture of a view pager is tapped: its position and the id of what it shows.
 */
public interface OnViewPagerItemClickListener {
    void onViewPagerItemClickListener(int position, long refreshId);
}
