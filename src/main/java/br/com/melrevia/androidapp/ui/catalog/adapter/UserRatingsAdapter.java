/*
 * Renders a list of user reviews, each row showing trim name, title, author, the average rating
 * with one decimal, the date as day/month/year, a star bar and optional positive and negative
 * remarks. getView reuses recycled rows through a ViewHolder held in the view's tag and applies
 * typefaces only when a row is first inflated. Every shown value, including whether each remark
 * section is visible, is set again on each bind so nothing carries over from the review a recycled
 * view showed before. Remark text comes from buildOpinionText as a styled label followed by the
 * review's words.
 */
package br.com.melrevia.androidapp.ui.catalog.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Review;
import br.com.melrevia.androidapp.ui.helper.CustomTypefaceSpan;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;

import java.text.NumberFormat;
import java.util.List;

public class UserRatingsAdapter extends BaseAdapter {

    static class ViewHolder {
        TextView trimNameText;
        TextView reviewTitleText;
        TextView usernameText;
        TextView ratingValueText;
        TextView userRatingDateText;

        TextView positivesText;
        ImageView positivesImage;

        TextView negativesText;
        ImageView negativesImage;

        RatingBar userRating;
    }

    private Context context;
    private LayoutInflater inflater;
    private List<Review> userReviews;
    /**
     * Set to exactly one fraction digit, so an average of 8 is shown with a single decimal such as
     * 8.0, the separator following the formatter's locale.
     */
    private  NumberFormat numberFormatInstance;

    public UserRatingsAdapter(Context context, List<Review> userReviews) {
        this.context = context;
        this.userReviews = userReviews;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        numberFormatInstance = FormatHelper.getNumberFormatInstance();
        numberFormatInstance.setMaximumFractionDigits(1);
        numberFormatInstance.setMinimumFractionDigits(1);
    }

    @Override
    public int getCount() {
        return userReviews == null ? 0 : userReviews.size();
    }

    @Override
    public Review getItem(int position) {
        return userReviews.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the review's own id, so an id stays with its review if the list is reordered.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_user_rating, parent, false);
            viewHolder.trimNameText  = (TextView) view.findViewById(R.id.trimNameText);
            viewHolder.reviewTitleText  = (TextView) view.findViewById(R.id.reviewTitleText);
            viewHolder.usernameText  = (TextView) view.findViewById(R.id.usernameText);
            viewHolder.ratingValueText  = (TextView) view.findViewById(R.id.ratingValueText);
            viewHolder.userRatingDateText  = (TextView) view.findViewById(R.id.userRatingDateText);
            viewHolder.positivesText  = (TextView) view.findViewById(R.id.positivesText);
            viewHolder.positivesImage  = (ImageView) view.findViewById(R.id.positivesImage);
            viewHolder.negativesText  = (TextView) view.findViewById(R.id.negativesText);
            viewHolder.negativesImage  = (ImageView) view.findViewById(R.id.negativesImage);
            viewHolder.userRating = (RatingBar) view.findViewById(R.id.userRating);

            // Typefaces are applied only here, once per inflated row; recycled rows keep them.
            changeTypeface(viewHolder);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        Review review = getItem(position);

        viewHolder.trimNameText.setText(review.getTrimName());
        viewHolder.reviewTitleText.setText(review.getTitle());
        viewHolder.usernameText.setText(review.getUserName());

        viewHolder.ratingValueText.setText(numberFormatInstance.format(review.getAverageRating()));
        // Day and month are padded to two digits and the year has four, e.g. the fifth of March
        // shows 05/03 then the year.
        viewHolder.userRatingDateText.setText(DateFormat.format("dd/MM/yyyy", review.getDate()));

        // Text and icon are hidden together when there is nothing to show and made visible again
        // otherwise, since a recycled row may still carry the hidden state from an earlier review.
        if (review.getGoodPoints() == null || review.getGoodPoints().length() == 0) {
            viewHolder.positivesText.setVisibility(View.GONE);
            viewHolder.positivesImage.setVisibility(View.GONE);
        } else {
            viewHolder.positivesText.setText(buildOpinionText(context.getString(R.string.positives), review.getGoodPoints()));
            viewHolder.positivesText.setVisibility(View.VISIBLE);
            viewHolder.positivesImage.setVisibility(View.VISIBLE);
        }

        // Same rule for the negative remarks, decided independently of the positive ones, so a row
        // can show either, both or neither.
        if (review.getBadPoints() == null || review.getBadPoints().length() == 0) {
            viewHolder.negativesText.setVisibility(View.GONE);
            viewHolder.negativesImage.setVisibility(View.GONE);
        } else {
            viewHolder.negativesText.setText(buildOpinionText(context.getString(R.string.negatives), review.getBadPoints()));
            viewHolder.negativesText.setVisibility(View.VISIBLE);
            viewHolder.negativesImage.setVisibility(View.VISIBLE);
        }

        // The star bar gets half the average, so an average of 8 is drawn as 4 stars.
        viewHolder.userRating.setRating(review.getAverageRating()/2);

        return view;
    }

    private void changeTypeface(final ViewHolder viewHolder) {
        FontHelper.changeTypeface(context, viewHolder.trimNameText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, viewHolder.reviewTitleText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, viewHolder.usernameText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, viewHolder.ratingValueText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, viewHolder.userRatingDateText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, viewHolder.positivesText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, viewHolder.negativesText, FontHelper.FontName.ROBOTO_REGULAR);
    }

    /**
     * Builds the title plus a colon and space in the medium face followed by the text in the
     * regular face, e.g. title T and text Good brakes give T: Good brakes with only T: in the
     * heavier face. SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing over text inserted at
     * its edges. text must be non-null, which both callers check before calling.
     */
    private SpannableStringBuilder buildOpinionText(String title, String text) {
        String boldText = title + ": ";

        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString boldSpannableString = new SpannableString(boldText);
        boldSpannableString.setSpan(new CustomTypefaceSpan(context, FontHelper.FontName.ROBOTO_MEDIUM), 0, boldText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString regularSpannableString = new SpannableString(text);
        regularSpannableString.setSpan(new CustomTypefaceSpan(context, FontHelper.FontName.ROBOTO_REGULAR), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(boldSpannableString);
        builder.append(regularSpannableString);

        return builder;
    }


}
