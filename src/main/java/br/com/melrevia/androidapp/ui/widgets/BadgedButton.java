/*
 * Compound view that wraps a styled button and a small red circular counter badge in an inner
 * RelativeLayout, with the badge pinned to the button's right edge and drawn above it. The unread
 * count lives in shared preferences under UNREAD_COUPONS_TAG: the static setReadFinancingVouchers
 * writes it, and init reads it during construction to set the badge text and visibility. Click
 * listeners set on this view go to the inner button, and dismissBadgeText hides the badge without
 * touching the stored count.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.data.local.PreferencesHelper;

public class BadgedButton extends RelativeLayout {

    private static final String UNREAD_COUPONS_TAG = "unread_coupons_tag";
    private Context context;
    private TextView badgeText;
    private Button button;


    public BadgedButton(Context context) {
        super(context);
        init(context);
    }

    public BadgedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BadgedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        RelativeLayout rootLayout = buildRootLayout(context);

        // The button must be built before the badge, whose layout rule aligns to R.id.button, and
        // both before setBadgeText uses badgeText.
        buildButton(context);
        buildBadgeText(context);
        setBadgeText();

        // A Z of 14 against 0 keeps the badge drawn over the button where the two overlap.
        ViewCompat.setTranslationZ(badgeText, 14);
        ViewCompat.setTranslationZ(button, 0);

        rootLayout.addView(button);
        rootLayout.addView(badgeText);
        addView(rootLayout);

        checkToShowBadge();
    }

    /**
     * Forwarded so taps on the inner button reach the listener; the outer layout itself gets none.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        button.setOnClickListener(l);
    }

    /**
     * A count of 0 or less leaves the badge GONE as set in buildBadgeText; nothing in this class
     * reads the count again after construction.
     */
    private void setBadgeText() {
        PreferencesHelper preferencesHelper = new PreferencesHelper(getContext());
        SharedPreferences preferences = preferencesHelper.getPrefs();
        int counter = preferences.getInt(UNREAD_COUPONS_TAG, 0);

        if (counter > 0) {
            badgeText.setVisibility(VISIBLE);
            badgeText.setText(String.valueOf(counter));
        }
    }

    public void setDrawableButton(int drawRes) {
        // The icon goes on the left of the label, separated from it by default_gap.
        int defaultGap = (int) getResources().getDimension(R.dimen.default_gap);
        button.setCompoundDrawablesWithIntrinsicBounds(drawRes, 0, 0, 0);
        button.setCompoundDrawablePadding(defaultGap);

    }

    private RelativeLayout buildRootLayout(Context context) {
        RelativeLayout rootLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        return rootLayout;
    }

    private void buildButton(Context context) {
        int defaultPadding = (int) context.getResources().getDimension(R.dimen.default_padding);
        final int defaultGap = (int) context.getResources().getDimension(R.dimen.default_gap);
        int mediumPadding = (int) context.getResources().getDimension(R.dimen.medium_padding);

        button = new Button(context);
        button.setId(R.id.button);
        button.setPadding(mediumPadding, mediumPadding, mediumPadding, mediumPadding);
        button.setBackgroundResource(R.drawable.button_financing_coupon);
        button.setTextColor(getResources().getColor(R.color.white));
        button.setText(R.string.financing_coupon);

        // Below KitKat the label is forced onto one uppercase line at 12sp, with trailing spaces
        // widening the button.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            button.setSingleLine();
            button.setText(button.getText().toString().toUpperCase() + "        ");
            button.setTextSize(12f);
        }

        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A bottom margin of default_padding and default_gap on the other sides.
        buttonLayoutParams.setMargins(defaultGap, defaultGap, defaultGap, defaultPadding);
        button.setLayoutParams(buttonLayoutParams);
    }

    private void buildBadgeText(Context context) {
        int bigGap = (int) context.getResources().getDimension(R.dimen.big_gap);
        int defaultPadding = (int) context.getResources().getDimension(R.dimen.default_padding);

        badgeText = new TextView(context);
        badgeText.setId(R.id.badge_text);
        badgeText.setGravity(Gravity.CENTER);
        badgeText.setTextColor(getResources().getColor(R.color.white));
        badgeText.setTextSize(12);
        badgeText.setVisibility(View.GONE);
        badgeText.setBackgroundResource(R.drawable.red_circle);


        // Setup layout for textview
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bigGap, bigGap);
        // The badge is a bigGap square aligned to the button's right edge with a top margin of
        // default_padding, so it overlaps the button near its top-right corner.
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.button);
        layoutParams.setMargins(0, defaultPadding, 0, 0);
        badgeText.setLayoutParams(layoutParams);
    }


    private void checkToShowBadge() {
        PreferencesHelper preferencesHelper = new PreferencesHelper(getContext());
        SharedPreferences preferences = preferencesHelper.getPrefs();
        int counter = preferences.getInt(UNREAD_COUPONS_TAG, 0);

        if (counter > 0) {
            badgeText.setVisibility(VISIBLE);
        }
    }

    /**
     * Any newCount above 0 raises the stored counter by exactly one, whatever its size, and 0 or
     * less resets it to 0; for example stored 2 with newCount 5 gives 3. apply() writes
     * asynchronously, and only badges built afterwards show the new value.
     */
    public static void setReadFinancingVouchers(Context context, int newCount) {
        PreferencesHelper preferencesHelper = new PreferencesHelper(context);
        SharedPreferences preferences = preferencesHelper.getPrefs();
        int counter = 0;

        if (newCount > 0) {
            counter = preferences.getInt(UNREAD_COUPONS_TAG, 0);
            counter++;
        }

        preferences.edit().putInt(UNREAD_COUPONS_TAG, counter).apply();
    }

    /**
     * Hides the badge only; the stored counter stays as it was.
     */
    public void dismissBadgeText() {
        badgeText.setVisibility(GONE);
    }
}
