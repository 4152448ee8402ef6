/*
 * Supplies a ViewPager with a fixed count of three pages, each inflated from the same layout with
 * nothing bound per position. Each inflated root view is added to the container and also returned
 * as the page's key, so isViewFromObject can simply compare references and destroyItem removes the
 * same view.
 */
package br.com.melrevia.androidapp.ui.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import br.com.melrevia.androidapp.R;

public class TutorialAdapter extends PagerAdapter {
	
	LayoutInflater layoutInflater;
	Context context;
	/**
	 * This count alone sets how many pages the pager shows.
	 */
	int pagesTutorial = 3;
	
	public TutorialAdapter(Context context){
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return pagesTutorial;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The cast requires the page layout's root to be a ConstraintLayout; any other root type
		// throws ClassCastException here and in destroyItem.
		return view == ((ConstraintLayout)object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = layoutInflater.inflate(R.layout.page_tutorial, container, false);
        container.addView(itemView);
        return itemView;
	}
	
	@Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ConstraintLayout) object);
   }
}
