/*
 * Shows or hides a tax banner from three values kept in shared preferences: whether a tax exists,
 * whether tax display is enabled, and the tax value. onAttach stores the context that
 * changeTypeface uses. onCreateView looks up the views. onViewCreated applies the preference
 * values before calling the base implementation.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.data.local.PreferencesHelper;

public class DealTaxBannerFragment extends BaseFragment {

    /**
     * Captured in onAttach, because changeTypeface passes it to FontHelper; font changes therefore
     * depend on the fragment being attached.
     */
    private Context mContext;

    private ConstraintLayout taxLayout;
    private ConstraintLayout withoutTaxLayout;

    private TextView taxText;
    private TextView taxPercentageText;
    private TextView multiplyText;
    private TextView percentText;
    private TextView warningText;
    private TextView bannerText;

    public static DealTaxBannerFragment newInstance(Deal deal) {
        DealTaxBannerFragment fragment = new DealTaxBannerFragment();

        Bundle args = new Bundle();
        args.putParcelable("deal", deal);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All view fields are filled here, so setupFeiraoBanner and changeTypeface rely on
        // onCreateView having run first.
        View baseView = inflater.inflate(R.layout.layout_deal_tax_banner_feirao, container, false);

        taxText = baseView.findViewById(R.id.taxText);
        taxPercentageText = baseView.findViewById(R.id.taxPercentageText);
        multiplyText = baseView.findViewById(R.id.multiplyText);
        percentText = baseView.findViewById(R.id.percentText);
        warningText = baseView.findViewById(R.id.warningText);
        taxLayout = baseView.findViewById(R.id.taxLayout);
        withoutTaxLayout = baseView.findViewById(R.id.withoutTaxLayout);
        bannerText = baseView.findViewById(R.id.bannerText);

        return baseView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupFeiraoBanner();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void changeTypeface() {
        super.changeTypeface();

        // The label and the warning get the bold weight, while the percentage, multiply and
        // percent texts get the black weight.
        FontHelper.changeTypeface(mContext, taxText, FontHelper.FontName.ROBOTO_BOLD);
        FontHelper.changeTypeface(mContext, taxPercentageText, FontHelper.FontName.ROBOTO_BLACK);
        FontHelper.changeTypeface(mContext, multiplyText, FontHelper.FontName.ROBOTO_BLACK);
        FontHelper.changeTypeface(mContext, percentText, FontHelper.FontName.ROBOTO_BLACK);
        FontHelper.changeTypeface(mContext, warningText, FontHelper.FontName.ROBOTO_BOLD);
    }

    private void setupFeiraoBanner() {
        // A new PreferencesHelper reads the current stored values each time the view is created,
        // so a changed tax setting shows the next time the banner is built.
        PreferencesHelper preferencesHelper = new PreferencesHelper(getActivity());
        SharedPreferences prefs = preferencesHelper.getPrefs();
        // Missing keys default to false and 0, so a device with no stored values hides the tax
        // layout.
        boolean hasTax = prefs.getBoolean("key_feirao_has_tax", false);
        boolean isTaxEnabled = prefs.getBoolean("key_feirao_tax_enabled", false);
        float taxValue = prefs.getFloat("key_feirao_tax_value", 0.f);

        // Both flags must be true to show the tax. For example, hasTax true with display disabled
        // leaves both layouts gone. The value goes through String.valueOf on a float, so a stored
        // 2.5 appears as "2.5" and a stored 3 as "3.0".
        if (isTaxEnabled && hasTax) {
            taxPercentageText.setText(String.valueOf(taxValue));
            taxLayout.setVisibility(View.VISIBLE);
            withoutTaxLayout.setVisibility(View.GONE);
        } else {
            taxLayout.setVisibility(View.GONE);
            withoutTaxLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }
}
