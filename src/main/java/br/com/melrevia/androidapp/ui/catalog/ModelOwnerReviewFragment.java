/*
 * Shows the main owner review of a model inside ModelCatalogActivity. Once the view exists,
 * onViewCreated reads the ModelOverview from the hosting activity and fills the rating bar, user
 * name, one-decimal rating value, date, trim name, title and the positives and negatives lines
 * from its main review. It also wires a button that asks the activity to show user ratings. The
 * positives and negatives lines come from buildOpinionText as a bold label followed by regular
 * text. changeTypeface works on the same view fields, which stay null until onViewCreated assigns
 * them.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.ModelOverview;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.CustomTypefaceSpan;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;

import java.text.NumberFormat;

public class ModelOwnerReviewFragment extends BaseFragment {

    private ModelOverview modelOverview;
    private RatingBar userRating;
    private TextView ownerOpinionText;
    private TextView usernameText;
    private TextView userRatingDateText;
    private TextView positivesText;
    private TextView negativesText;
    private TextView reviewTitleText;
    private TextView trimNameText;
    private TextView ratingValueText;
    private Button ownerOpinionButton;

    /**
     * No data goes into the arguments bundle; the review is always read from the hosting activity
     * at view creation.
     */
    public static ModelOwnerReviewFragment newInstance() {
        Bundle arguments = new Bundle();
        ModelOwnerReviewFragment fragment = new ModelOwnerReviewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_model_owner_review, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The cast requires the host to be a ModelCatalogActivity, otherwise a ClassCastException
        // is thrown; every later line reads getMainReview() from this object.
        modelOverview =
            ((ModelCatalogActivity) getActivity()).getModelOverview();

        ownerOpinionText = (TextView) view.findViewById(R.id.ownerOpinionText);
        positivesText = (TextView) view.findViewById(R.id.positivesText);
        negativesText = (TextView) view.findViewById(R.id.negativesText);
        usernameText = (TextView) view.findViewById(R.id.usernameText);
        ratingValueText = (TextView) view.findViewById(R.id.ratingValueText);
        userRatingDateText = (TextView) view.findViewById(R.id.userRatingDateText);
        trimNameText = (TextView) view.findViewById(R.id.trimNameText);
        reviewTitleText = (TextView) view.findViewById(R.id.reviewTitleText);
        userRating = (RatingBar) view.findViewById(R.id.userRating);
        ownerOpinionButton = (Button) view.findViewById(R.id.ownerOpinionButton);

        // The bar shows half of the average rating, so an average of 7.0 fills 3.5 stars.
        userRating.setRating(modelOverview.getMainReview().getAverageRating() / 2.0F);
        usernameText.setText(modelOverview.getMainReview().getUserName());

        // Minimum and maximum fraction digits are both 1, so 8 is rendered as "8.0" and 7.25 is
        // rounded to a single decimal, using whatever separator the helper's format uses.
        NumberFormat numberFormat = FormatHelper.getNumberFormatInstance();
        numberFormat.setMaximumFractionDigits(1);
        numberFormat.setMinimumFractionDigits(1);
        ratingValueText.setText(numberFormat.format(modelOverview.getMainReview()
            .getAverageRating()));
        // The pattern puts the day first, e.g. "05/03/2021"-style output from the review's date.
        userRatingDateText.setText(DateFormat.format("dd/MM/yyyy",
            modelOverview.getMainReview().getDate()));

        // SPANNABLE buffer type keeps the typeface spans that buildOpinionText attaches to each
        // part.
        positivesText.setText(buildOpinionText(getString(R.string.positives),
            modelOverview.getMainReview().getGoodPoints()), TextView.BufferType.SPANNABLE);
        negativesText.setText(buildOpinionText(getString(R.string.negatives),
            modelOverview.getMainReview().getBadPoints()), TextView.BufferType.SPANNABLE);
        trimNameText.setText(modelOverview.getMainReview().getTrimName());
        reviewTitleText.setText(modelOverview.getMainReview().getTitle());

        // The activity is looked up again at click time rather than cached, so the click always
        // goes to the current host.
        ownerOpinionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ((ModelCatalogActivity) getActivity()).showUserRatings();
            }
        });

        // The superclass hook runs only after every view field above has been assigned.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected boolean hasTrackScreenName() {
        // No screen tracking for this fragment, which matches getScreenName returning null.
        return false;
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), ownerOpinionText, FontHelper.FontName.ROBOTO_MEDIUM);
        FontHelper.changeTypeface(getActivity(), ratingValueText, FontHelper.FontName.ROBOTO_MEDIUM);
        FontHelper.changeTypeface(getActivity(), usernameText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(getActivity(), userRatingDateText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(getActivity(), positivesText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(getActivity(), negativesText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(getActivity(), trimNameText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(getActivity(), reviewTitleText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(getActivity(), ownerOpinionButton, FontHelper.FontName.ROBOTO_REGULAR);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * Builds "label: opinion" where the label and ": " carry a bold span and the opinion a regular
     * one; for "Positives" the bold span covers 0..11 ("Positives: "). opinion must not be null,
     * because its length is read for the span.
     */
    private SpannableStringBuilder buildOpinionText(final String field, final String opinion) {

        String text = field + ": ";
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        SpannableString boldText = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE keeps text appended right after this part from inheriting the bold
        // span.
        boldText.setSpan(new CustomTypefaceSpan(getActivity(), FontHelper.FontName.ROBOTO_BOLD), 0,
            text.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString regularText = new SpannableString(opinion);
        regularText.setSpan(
            new CustomTypefaceSpan(getActivity(), FontHelper.FontName.ROBOTO_REGULAR),
            0, opinion.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.append(boldText);
        spannable.append(regularText);

        return spannable;
    }
}
