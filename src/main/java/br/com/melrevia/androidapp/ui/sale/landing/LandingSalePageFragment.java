/*
 * Displays one introduction page: the title, body and image of a LandingSalePageItem read from its
 * arguments under the key "landing_sale_page". The item is cached as soon as setArguments is
 * called, so getPageName already works before any view exists. The adapter relies on this when the
 * first page name is requested right after the pages are added.
 */
package br.com.melrevia.androidapp.ui.sale.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.LandingSalePageItem;

public class LandingSalePageFragment extends Fragment {
    private LandingSalePageItem landingSalePageItem;

    public LandingSalePageFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_landing_page_sale, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    public void setArguments(Bundle args) {
        // The item is read here rather than in a lifecycle callback so it is available right after
        // construction. getPageName and setupViews require a non-null bundle that holds the item.
        super.setArguments(args);

        if (args != null) {
            landingSalePageItem = args.getParcelable("landing_sale_page");
        }
    }

    public String getPageName() {
        return landingSalePageItem.getPageName();
    }

    private void setupViews(View view) {
        TextView titleText = view.findViewById(R.id.landingTitleText);
        TextView bodyText = view.findViewById(R.id.landingBodyText);
        ImageView imageView = view.findViewById(R.id.landingImageView);

        // getTitle and getBody return string resource ids, which getString resolves.
        titleText.setText(getString(landingSalePageItem.getTitle()));
        bodyText.setText(getString(landingSalePageItem.getBody()));

        // The drawable is loaded only while an activity is attached; otherwise the image view
        // keeps whatever its layout sets.
        if (getActivity() != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), landingSalePageItem.getImageRes()));
        }
    }
}
