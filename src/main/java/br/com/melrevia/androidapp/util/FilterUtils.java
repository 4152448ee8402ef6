/*
 * Builds the short summary text for a filter's current selection, using the presentation model of
 * the filter's type. Numeric ranges get a NumberFormat chosen by category or size, and
 * multipleRangeText words them. Option lists become one description, a joined list or the
 * many_selected text. An empty string means there is nothing to show.
 */
package br.com.melrevia.androidapp.util;

import android.content.Context;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.FilterOption;
import br.com.melrevia.androidapp.model.enums.PresentationModel;

import java.text.NumberFormat;

public class FilterUtils {

    public static String getValueFromFilter(Context context, Filter filter) {
        StringBuilder strBuilder = new StringBuilder();
        PresentationModel presentationModel = PresentationModel.getPresentationModel(filter.getFilterType().getPresentationModel());
        switch (presentationModel) {
            case SIMPLE_RANGE_BAR:
                if (filter.getMinValueSelected() != null) {
                    strBuilder.append(FormatHelper.formatNumber(filter.getMaxValueSelected()));
                }
                break;
            case MULTIPLE_RANGE_BAR:
                if (filter.getMinValueSelected() != null || filter.getMaxValueSelected() != null) {
                    // Years ("ano") are formatted without grouping, so 2015 stays "2015", and
                    // prices ("preco") use the price format. Other ranges use the fraction format
                    // when the upper bound (or the lower bound when there is no upper) is at most
                    // 20, e.g. 1.5, and the plain number format above that.
                    if (filter.getFilterType().getCategory().equals("ano")) {
                        NumberFormat numberFormat = NumberFormat.getNumberInstance();
                        numberFormat.setGroupingUsed(false);
                        multipleRangeText(context, filter, strBuilder, numberFormat);
                    } else if (filter.getFilterType().getCategory().equals("preco")) {
                        NumberFormat numberFormat = FormatHelper.getPriceFormatInstance(false);
                        multipleRangeText(context, filter, strBuilder, numberFormat);
                    } else if ((filter.getMaxValueSelected() != null ? filter.getMaxValueSelected() : filter.getMinValueSelected()) <= 20.0f) {
                        NumberFormat numberFormat = FormatHelper.getSimpleFractionFormatInstance();
                        multipleRangeText(context, filter, strBuilder, numberFormat);
                    } else {
                        NumberFormat numberFormat = FormatHelper.getNumberFormatInstance();
                        multipleRangeText(context, filter, strBuilder, numberFormat);
                    }
                }
                break;

            case VEHICLE:
                if (filter.getFilterOptions() != null) {
                    for (FilterOption filterOption : filter.getFilterOptions()) {
                        String values = filterOption.getValues();
                        // Only options whose values contain no underscore are listed. Each is
                        // followed by ", ", and the last two characters are cut afterwards, so A
                        // and B give "A, B".
                        if (values.indexOf('_') < 0) {
                            String description = filterOption.getDescription();
                            strBuilder.append(description).append(", ");
                        }
                    }
                    if (strBuilder.length() > 0) {
                        strBuilder.delete(strBuilder.length()-2, strBuilder.length());
                    }
                }
                break;
            case MULTIPLE_SELECTION:
                if (filter.getFilterOptions() != null && filter.getFilterOptions().size() > 0) {
                    // More than one option collapses to the many_selected text; exactly one option
                    // shows its description.
                    if (filter.getFilterOptions().size() > 1) {
                        strBuilder.append(context.getString(R.string.many_selected));
                    } else {
                        strBuilder.append(filter.getFilterOptions().get(0).getDescription());
                    }
                }

                break;

            case SIMPLE_SPINNER_SELECTION:
            case LOCATION:
            case SIMPLE_LIST_SELECTION:
                // Single-choice models show only the first option's description.
                if (filter.getFilterOptions() != null && !filter.getFilterOptions().isEmpty()) {
                    strBuilder.append(filter.getFilterOptions().get(0).getDescription());
                }
                break;
            default:
                break;
        }
        return strBuilder.toString();
    }

    /**
     * The wording depends on which bounds are set: only a minimum gives at_least, only a maximum
     * gives until, and both give range_text with min then max. The caller calls this only when at
     * least one bound is non-null.
     */
    private static void multipleRangeText(Context context, Filter filter, StringBuilder strBuilder, NumberFormat numberFormat) {
        if (filter.getMaxValueSelected() == null) {
            strBuilder.append(context.getResources().getString(R.string.at_least, numberFormat.format(filter.getMinValueSelected())));
        } else if (filter.getMinValueSelected() == null) {
            strBuilder.append(context.getResources().getString(R.string.until, numberFormat.format(filter.getMaxValueSelected())));
        } else {
            strBuilder.append(context.getResources().getString(R.string.range_text, numberFormat.format(filter.getMinValueSelected()), numberFormat.format(filter.getMaxValueSelected())));
        }
    }
}
