/*
 * Builds the Android views for a side-by-side comparison screen: equal-width text cells, a stacked
 * per-fuel numeric column, a score with a star bar, and a per-category equipment availability
 * list. The constructor resolves dimensions, typefaces, two colors and a number format once, so
 * every view the instance creates shares them. createHorsepower gets its number from each
 * PerformanceData through getNumberByAnnotation, which looks for the field carrying the annotation
 * class it is given. The fuel-to-color map and the used-color set outlive each call, so one
 * builder gives a fuel the same background in every column it builds.
 */
package br.com.melrevia.androidapp.ui.catalog.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Equipment;
import br.com.melrevia.androidapp.model.PerformanceData;
import br.com.melrevia.androidapp.model.enums.EquipmentCategory;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompareBrandNewBuilder {
    private Context context;
    private int padding;
    private float mediumTextSize;
    private float largeTextSize;
    private Typeface typefaceRegular;
    private Typeface typefaceBold;
    /**
     * These are the only two backgrounds createHorsepower hands out to fuels.
     */
    private int blue;
    private int orange;
    /**
     * Used by createHorsepower for Float values only, with one or two fraction digits: 12f shows
     * as 12.0 and 12.345f is rounded to 12.35, in the format of the instance FormatHelper returns.
     */
    private NumberFormat numberFormat;
    /**
     * Neither collection is ever cleared, so color choices made in one createHorsepower call carry
     * into every later call on the same builder.
     */
    private Set<Integer> colorsAlreadyUsed;
    private Map<String, Integer> mapColor;

    /**
     * getDimension returns pixels, which is why every text size below is applied with
     * COMPLEX_UNIT_PX rather than being scaled again.
     */
    public CompareBrandNewBuilder(Context context) {
        this.context = context;
        padding = (int) context.getResources().getDimension(R.dimen.default_padding);
        mediumTextSize = context.getResources().getDimension(R.dimen.catalog_card_title_text_size);
        largeTextSize = context.getResources().getDimension(R.dimen.catalog_category_title_text_size);
        typefaceRegular = FontHelper.getTypeface(context, FontHelper.FontName.ROBOTO_REGULAR);
        typefaceBold = FontHelper.getTypeface(context, FontHelper.FontName.ROBOTO_BOLD);
        blue = context.getResources().getColor(R.color.ids_secondary_color);
        orange = context.getResources().getColor(R.color.orange);
        numberFormat = FormatHelper.getNumberFormatInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(1);
        colorsAlreadyUsed = new HashSet<>();
        mapColor = new HashMap<>();
    }

    public TextView createTextView(String text) {
        TextView textView = new TextView(context);
        // The literal text "null" is handled the same as a null reference, so a missing value that
        // was already turned into a string also shows N/D.
        if (text == null || text.equals("null"))
            textView.setText("N/D");
        else
            textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTypeface(typefaceRegular);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumTextSize);
        // Zero width with weight 1 gives each cell an equal share of a horizontal row, however
        // long its text.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        FontHelper.changeTypeface(context, textView, FontHelper.FontName.ROBOTO_REGULAR);
        return textView;
    }

    /**
     * Returns one vertical column with a row per PerformanceData, each showing the fuel name, a
     * background color and the number read from the field annotated with compareField; an empty
     * list gives an empty column.
     */
    public LinearLayout createHorsepower(Context context, List<PerformanceData> performanceDataList, Class compareField) {
        LinearLayout horsepowerLinearLayout = new LinearLayout(context);
        horsepowerLinearLayout.setOrientation(LinearLayout.VERTICAL);
        horsepowerLinearLayout.setGravity(Gravity.CENTER);
        horsepowerLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        int count = 0;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        for (PerformanceData performanceData : performanceDataList) {
            View view = layoutInflater.inflate(R.layout.layout_horsepower, null);
            RelativeLayout background = (RelativeLayout) view.findViewById(R.id.backgroundLayout);
            TextView powerFuelTextView = (TextView) view.findViewById(R.id.dealFuelText);
            TextView powerTextView = (TextView) view.findViewById(R.id.powerText);
            powerFuelTextView.setTypeface(typefaceRegular);
            powerTextView.setTypeface(typefaceRegular);

            // Each fuel keeps the color it got the first time it was shown
            int color;
            if (mapColor.get(performanceData.getFuel()) != null) {
                color = mapColor.get(performanceData.getFuel());
                background.setBackgroundColor(color);
            } else {
                // For a new fuel, blue goes out first and every later new fuel gets orange: with
                // fuels Gasoline then Ethanol, Gasoline gets blue, Ethanol sees blue used and gets
                // orange, and a third fuel would also get orange.
                if (colorsAlreadyUsed.contains(blue))
                    color = orange;
                else if (colorsAlreadyUsed.contains(orange))
                    color = blue;
                else {
                    if (count == 0)
                        color = blue;
                    else
                        color = orange;
                }
                background.setBackgroundColor(color);
            }

            powerFuelTextView.setText(performanceData.getFuel());

            // A null result, from no annotated field or a null field value, falls through to N/D
            // below.
            Number number = getNumberByAnnotation(compareField, performanceData);
            if (number != null) {
                // Only Float values keep decimals; any other Number is shown through intValue, so
                // a Double 7.9 would display as 7.
                if (number instanceof Float) {
                    String powerText = numberFormat.format(number.floatValue());
                    powerTextView.setText(powerText);
                } else {
                    String powerText = String.valueOf(number.intValue());
                    powerTextView.setText(powerText);
                }
            } else
                powerTextView.setText("N/D");
            horsepowerLinearLayout.addView(view);

            count++;
            // Recording after the row is built makes the next fuel in this list, and any later
            // call, see this color as taken and this fuel as assigned.
            colorsAlreadyUsed.add(color);
            mapColor.put(performanceData.getFuel(), color);
        }
        return horsepowerLinearLayout;
    }

    /**
     * Shows the score with one decimal above a read-only star bar at half the score, so a 0 to 10
     * scale fills 0 to 5 stars.
     */
    public LinearLayout createRatingLayout(float rating) {
        LinearLayout ratingLayout = new LinearLayout(context);
        ratingLayout.setOrientation(LinearLayout.VERTICAL);
        ratingLayout.setGravity(Gravity.CENTER);
        ratingLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView ratingTextView = new TextView(context);
        // A local instance keeps the shared formatter's one-to-two-digit setting intact while
        // forcing exactly one digit here.
        NumberFormat numberFormat = FormatHelper.getNumberFormatInstance();
        numberFormat.setMinimumFractionDigits(1);
        numberFormat.setMaximumFractionDigits(1);
        ratingTextView.setText(numberFormat.format(rating));
        ratingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumTextSize);
        ratingTextView.setTypeface(typefaceBold);
        ratingLayout.addView(ratingTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setMax(5);
        // Halving maps the score onto the bar: 7.4 displays as 7.4 and fills 3.7 stars.
        ratingBar.setRating(rating / 2);
        ratingBar.setIsIndicator(true);
        ratingLayout.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return ratingLayout;
    }

    // Reads the value of the PerformanceData field marked with the given annotation
    private Number getNumberByAnnotation(Class compareField, PerformanceData performanceData) {
        // Only fields declared on PerformanceData itself are scanned, not inherited ones, and the
        // first field carrying the annotation wins; the annotation must be retained at runtime to
        // be seen here, as all the compare markers are.
        Field[] fields = PerformanceData.class.getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(compareField)) {
                // Needed so a private field can still be read; if the read still fails, the loop
                // stops and null is returned.
                field.setAccessible(true);
                try {
                    return (Number) field.get(performanceData);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        return null;
    }

    /**
     * Builds a bold category title followed by one row per equipment, with an icon for each of the
     * two compared items; each equipment id, as a string, must be a key in both maps or the status
     * is null and equals throws NullPointerException.
     */
    public LinearLayout createAvailabilityLayout(EquipmentCategory category, List<Equipment> equipmentList, Map<String, String> equipmentsFirst, Map<String, String> equipmentsSecond) {
        LinearLayout availabilityLayout = new LinearLayout(context);
        availabilityLayout.setOrientation(LinearLayout.VERTICAL);
        availabilityLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int bigEquipmentPadding = (int) context.getResources().getDimension(R.dimen.big_padding);
        TextView categoryTextView = new TextView(context);
        categoryTextView.setText(context.getString(category.getResourceIdString()));
        categoryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSize);
        categoryTextView.setPadding(bigEquipmentPadding, bigEquipmentPadding, bigEquipmentPadding, bigEquipmentPadding);
        categoryTextView.setTypeface(typefaceRegular);
        FontHelper.changeTypeface(context, categoryTextView, FontHelper.FontName.ROBOTO_BOLD);
        availabilityLayout.addView(categoryTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        for (Equipment equipment : equipmentList) {
            // Statuses are looked up by the equipment id turned into text, so map keys must match
            // String.valueOf of the id exactly.
            String firstEquipment = equipmentsFirst.get(String.valueOf(equipment.getId()));
            String secondEquipment = equipmentsSecond.get(String.valueOf(equipment.getId()));
            View availabilityView = layoutInflater.inflate(R.layout.layout_equipment_compare, null);

            TextView equipmentTextView = (TextView) availabilityView.findViewById(R.id.equipmentCompareText);
            ImageView firstImage = (ImageView) availabilityView.findViewById(R.id.firstImage);
            ImageView secondImage = (ImageView) availabilityView.findViewById(R.id.secondImage);

            equipmentTextView.setText(equipment.getName());
            equipmentTextView.setTypeface(typefaceRegular);

            // DISPONIVEL gives the check icon, INDISPONIVEL the uncheck icon, and any other status
            // the optional icon; the second item below follows the same rule.
            if (firstEquipment.equals("DISPONIVEL"))
                firstImage.setBackgroundResource(R.drawable.item_de_serie_check);
            else if (firstEquipment.equals("INDISPONIVEL"))
                firstImage.setBackgroundResource(R.drawable.item_de_serie_uncheck);
            else
                firstImage.setBackgroundResource(R.drawable.item_de_serie_opc);

            if (secondEquipment.equals("DISPONIVEL"))
                secondImage.setBackgroundResource(R.drawable.item_de_serie_check);
            else if (secondEquipment.equals("INDISPONIVEL"))
                secondImage.setBackgroundResource(R.drawable.item_de_serie_uncheck);
            else
                secondImage.setBackgroundResource(R.drawable.item_de_serie_opc);
            availabilityLayout.addView(availabilityView);
        }
        return availabilityLayout;
    }
}
