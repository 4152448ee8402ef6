/*
 * Fills the simulation script template from a FinancingSimulationForm. formatFile writes a fixed
 * financing tag, the cleaned CPF, the email, the year, price, down payment, installment count and
 * a zero-km flag, then strips empty tokens. Contact placeholders such as name and phone are not
 * filled here and remain as written in the asset.
 */
package br.com.melrevia.androidapp.ui.search.lead.zflow;

import android.content.Context;

import br.com.melrevia.androidapp.ui.financing.FinancingSimulationForm;

import java.util.Calendar;

public class ZFlowDigitalAssistantSimulation extends ZFlowDigitalAssistant {

    private static final String ZFLOW_FILE_NAME = "zFlowScriptSimulation.js";
    private FinancingSimulationForm financingSimulationForm;

    @Override
    public String getFileName() {
        return ZFLOW_FILE_NAME;
    }

    public ZFlowDigitalAssistantSimulation(Context context, FinancingSimulationForm financingSimulationForm) {
        super(context);
        this.financingSimulationForm = financingSimulationForm;
    }

    @Override
    public String formatFile(String zFlowScript) {
        if (zFlowScript != null){
            String equipedSkeleton = zFlowScript;

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.KEY_CHECK_FINANCING, "melreviaFinance");

            // Strips every non-digit, so "123.456.789-09" becomes "12345678909".
            String cpf = String.valueOf(financingSimulationForm.getCpf().replaceAll("[^\\d]", "").trim());
            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.CPF, cpf);

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.EMAIL, financingSimulationForm.getEmail());

            // A form year of 0 means no year was chosen; getYear then uses the current calendar
            // year for both year placeholders.
            int year = getYear();
            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.MODEL_YEAR, String.valueOf(year));

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.MANUFACTURE_YEAR, String.valueOf(year));

            // The int casts truncate, so a price of 45999.9 is written as "45999".
            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.DEAL_PRICE, String.valueOf((int) financingSimulationForm.getPrice()));

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.UPFRONT_VALUE, String.valueOf((int) financingSimulationForm.getEntryPrice()));

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.INSTALLMENTS, String.valueOf(financingSimulationForm.getInstallments()));

            // Zero-km is true exactly when the form year is 0, the same case that getYear fills
            // with the current year.
            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.IS_0KM, String.valueOf(financingSimulationForm.getYear() == 0));

            return removeBlankFields(equipedSkeleton);

        }
        return null;
    }

    private int getYear() {
        int year = financingSimulationForm.getYear();
        if (year == 0) {
            year = Calendar.getInstance().get(Calendar.YEAR);
        }
        return year;
    }
}
