/*
 * Static helpers for the financing simulator. They fill the year spinner from the app
 * configuration, pick a coefficient table by the entry's share of the price, work out an
 * installment as (price − entry + TAC) × coefficient, and run that formula backwards to get an
 * entry from a slider's installment value. getEntryRange rounds the entry percentage to a band of
 * 10, 20, 30, 40 or 50, which selects getPlan10 through getPlan50. Inside a table, the installment
 * argument is a list index, not a number of months, and yearIndex selects an element of the
 * FinancingPlanResult array.
 */
package br.com.melrevia.androidapp.ui.financing;

import android.content.Context;
import android.widget.Spinner;

import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.FinancingPlan;
import br.com.melrevia.androidapp.model.FinancingPlanResult;
import br.com.melrevia.androidapp.model.FinancingPlans;
import br.com.melrevia.androidapp.ui.adapter.FinancingYearAdapter;
import br.com.melrevia.androidapp.ui.financing.model.SeekBarValues;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FinancingUtils {

    public static void setYears(Context context, Spinner spinnerYear) {
        FinancingYearAdapter adapterYear = new FinancingYearAdapter(context, getFinancingYears(context));
        spinnerYear.setAdapter(adapterYear);
    }

    /**
     * Reads element 0 of the results array whatever the year. Bands other than 10 to 50 fall back
     * to the 10% table.
     */
    public static double getActualCoefficient(int entryPriceRange, int installment, FinancingPlanResult [] financingPlanResults) {
        FinancingPlans plans = financingPlanResults[0].getPlans();
        double coefficient;

        switch (entryPriceRange) {
            case 10:
                coefficient = plans.getPlan10().get(installment).getCoefficient();
                break;

            case 20:
                coefficient = plans.getPlan20().get(installment).getCoefficient();
                break;

            case 30:
                coefficient = plans.getPlan30().get(installment).getCoefficient();
                break;

            case 40:
                coefficient = plans.getPlan40().get(installment).getCoefficient();
                break;

            case 50:
                coefficient = plans.getPlan50().get(installment).getCoefficient();
                break;

            default:
                coefficient = plans.getPlan10().get(installment).getCoefficient();
                break;
        }

        return coefficient;
    }

    /**
     * Values from getEntryRange are always one of the five cases. The default returns the 10% plan
     * of element 0, not of yearIndex.
     */
    public static List<FinancingPlan> getFinancingPlanByEntryRange(int entryPriceRange, int yearIndex, FinancingPlanResult [] financingPlanResults) {
        switch (entryPriceRange) {
            case 10:
                return financingPlanResults[yearIndex].getPlans().getPlan10();

            case 20:
                return financingPlanResults[yearIndex].getPlans().getPlan20();

            case 30:
                return financingPlanResults[yearIndex].getPlans().getPlan30();

            case 40:
                return financingPlanResults[yearIndex].getPlans().getPlan40();

            case 50:
                return financingPlanResults[yearIndex].getPlans().getPlan50();

            default:
                return financingPlanResults[0].getPlans().getPlan10();
        }
    }

    public static double getInstallmentValue(int installment, double priceFinancingEdit, double priceEntry, int yearIndex, FinancingPlanResult [] financingPlanResults) {
        int entryPriceRange = getEntryRange(priceFinancingEdit, priceEntry);
        List<FinancingPlan> financingPlans = getFinancingPlanByEntryRange(entryPriceRange, yearIndex, financingPlanResults);
        // Example: price 50000, entry 10000, TAC 1000 and coefficient 0.03 give (50000 − 10000 +
        // 1000) × 0.03 = 1230.
        return (priceFinancingEdit - priceEntry + financingPlanResults[yearIndex].getTac()) * (financingPlans.get(installment).getCoefficient());
    }

    public static int getEntryRange(double priceFinancingEdit, double priceEntry) {
        // Entry share in tens, rounded: 12000 of 50000 gives 2.4, so 2 and band 20; 15000 gives 3,
        // so 30; 2000 gives 0.4, so 0, clamped up to 10; 40000 gives 8, so 80, clamped down to 50.
        long ratio = Math.round(priceEntry / priceFinancingEdit * 100 / 10);
        int entryPriceRange = (int) (ratio * 10);
        if (entryPriceRange < 10) {
            entryPriceRange = 10;
        } else if (entryPriceRange >= 50) {
            entryPriceRange = 50;
        }
        return entryPriceRange;
    }

    /**
     * Inverts the installment formula using element 0: entry = price − (installment ÷ coefficient
     * − TAC). The chained assignment stores the first estimate in priceEntry. The band is then
     * worked out again from that estimate, and only if its coefficient differs is the entry
     * recomputed once with the new coefficient. Example: price 50000, slider 1230 and coefficient
     * 0.03 give 1230 ÷ 0.03 = 41000, minus 1000 is 40000, so the entry is 10000.
     */
    public static double getEntryPrice(double priceFinancingEdit, double priceEntry, double seekBarValue, int installment, FinancingPlanResult[] financingPlanResults) {
        int entryPriceRange = getEntryRange(priceFinancingEdit, priceEntry);
        double coefficient = getActualCoefficient(entryPriceRange, installment, financingPlanResults);
        double aproximately = priceEntry = priceFinancingEdit - (seekBarValue / coefficient - financingPlanResults[0].getTac());
        double secondCoefficient = getActualCoefficient(getEntryRange(priceFinancingEdit, aproximately), installment, financingPlanResults);
        if (secondCoefficient != coefficient) {
            priceEntry = priceFinancingEdit - (seekBarValue / secondCoefficient - financingPlanResults[0].getTac());
        }
        return priceEntry;
    }

    /**
     * Both ends use year index 0. maxValue uses an 80% entry, whose band is clamped to 50, and
     * minValue uses a 10% entry.
     */
    public static SeekBarValues getSeekBarRange(int parcelsNumber, double priceEdited, FinancingPlanResult[] financingPlanResults) {
        double maxValue = getInstallmentValue(parcelsNumber, priceEdited, priceEdited * 0.8, 0, financingPlanResults);
        double minValue = getInstallmentValue(parcelsNumber, priceEdited, priceEdited * 0.1, 0, financingPlanResults);
        return new SeekBarValues(maxValue, minValue);
    }

    /**
     * Index 0 is always "0km", followed by years from next year down to the current year minus the
     * configured maximum, or minus 20 when there is no configuration. For current year Y and
     * maximum 20 this gives "0km", Y+1, Y, …, Y−20, which is 23 entries.
     */
    protected static List<String> getFinancingYears(Context context) {
        Configuration configuration = AppSingleton.getInstance(context).getConfiguration();
        List<String> data = new ArrayList<>();
        data.add("0km");

        int actualYear = Calendar.getInstance().get(Calendar.YEAR);
        int maxYearsForFinancing = configuration != null ? configuration.getMaxYearsForFinancing() : 20;

        for (int i = actualYear + 1; i >= actualYear - maxYearsForFinancing; i--) {
            data.add(String.valueOf(i));
        }

        return data;
    }

    public static int getIndexSpinnerYearByYear(Context context, int spinnerYearValue) {
        // Returns -1 when the year is not in the list; an int can never match the "0km" entry.
        return getFinancingYears(context).indexOf(String.valueOf(spinnerYearValue));
    }

    /**
     * Turns an installment count into a spinner position: 36 is 1, 48 is 2 and 60 is 3. Any other
     * count gives 0.
     */
    public static int getInstallmentsIndex(int installments) {
        switch (installments) {
            case 36:
                return 1;
            case 48:
                return 2;
            case 60:
                return 3;
            default:
                return 0;
        }
    }
}
