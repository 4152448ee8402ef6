/*
 * Turns a list of TutorialDataPage entries into ViewPager pages, so the list's size sets the page
 * count. For each position it inflates a page view, fills in its title, subtitle and image from
 * the entry, adds the view to the container and returns that view as the page key.
 * isViewFromObject and destroyItem rely on that key being the view itself.
 */
package br.com.melrevia.androidapp.ui.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import br.com.melrevia.androidapp.R;

import java.util.List;

public class TutorialAdapterV2 extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<TutorialDataPage> pageList;

    public TutorialAdapterV2(Context context, List<TutorialDataPage> pageList) {
        this.context = context;
        this.pageList = pageList;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager never calls instantiateItem.
        return pageList == null ? 0 : pageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ConstraintLayout)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager asks only for positions below getCount, so the index stays inside the list.
        TutorialDataPage data = pageList.get(position);
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot false returns the page root itself, which is then added by
        // hand and returned as the key.
        View itemView = layoutInflater.inflate(R.layout.page_tutorial_v2, container, false);
        TextView titleText = itemView.findViewById(R.id.titleText);
        TextView subtitleText = itemView.findViewById(R.id.subtitleText);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        titleText.setText(data.getTitle());
        subtitleText.setText(data.getSubtitle());
        // getImage must be a drawable resource id.
        imageView.setImageResource(data.getImage());
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ConstraintLayout) object);
    }
}
