/*
 * Fills the lead script template from a Lead and a Deal. formatFile replaces each placeholder with
 * a value from the lead's contact data or the deal's vehicle data, writes "0" where a guarded
 * source is missing, and then strips empty tokens. When the asset text is non-null, both lead and
 * deal must be non-null. Getters that are not guarded must return non-null values, because
 * String.replace rejects a null replacement.
 */
package br.com.melrevia.androidapp.ui.search.lead.zflow;

import android.content.Context;
import android.text.TextUtils;

import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Lead;
import br.com.melrevia.androidapp.model.enums.LeadType;

public class ZFlowDigitalAssistantLead extends ZFlowDigitalAssistant {
    private static final String ZFLOW_FILE_NAME = "zFlowScript.js";
    private Deal deal;
    private Lead lead;
    private LeadType leadType;

    @Override
    public String getFileName() {
        return ZFLOW_FILE_NAME;
    }

    public ZFlowDigitalAssistantLead(Context context, Deal deal, Lead lead, LeadType leadType) {
        super(context);
        this.deal = deal;
        this.lead = lead;
        this.leadType = leadType;
    }

    @Override
    public String formatFile(String zFlowScript) {
        if (zFlowScript != null){

            String equipedSkeleton = zFlowScript;

            // LeadType.LEAD gives "lead"; every other type gives "financiamento".
            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.KEY_CHECK_FINANCING, leadType == LeadType.LEAD ? "lead" : "financiamento");

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.RESULT_LEAD_ID, lead.getLeadId().toString());

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.NAME, lead.getSenderName());

            // A missing CPF becomes 0, so the placeholder reads "0" instead of staying in the
            // script.
            Long cpf = lead.getCpf() != null ? lead.getCpf() : 0;
            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.CPF, cpf.toString());

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.EMAIL, lead.getSenderEmail());

            // The phone number is only used together with its area code: if the area code is null,
            // both placeholders become "0", even when a phone number exists.
            if (lead.getSenderPhoneAreaCode() != null) {
                equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.DDD, lead.getSenderPhoneAreaCode());
                equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.PHONE, lead.getSenderPhone());
            } else {
                equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.DDD, "0");
                equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.PHONE, "0");
            }

            // The same rule applies to the cellphone pair, which fills the default DDD and phone
            // placeholders.
            if (lead.getSenderCellphoneAreaCode() != null) {
                equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.DEFAULT_DDD, lead.getSenderCellphoneAreaCode());
                equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.DEFAULT_PHONE, lead.getSenderCellphone());
            } else {
                equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.DEFAULT_DDD, "0");
                equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.DEFAULT_PHONE, "0");
            }

            // getTrimId, getModelYear, getManufacturingYear and getPrice are dereferenced with
            // toString, so the deal must have them set.
            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.TRIM_ID, deal.getTrimId().toString());

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.SELLER_FINANCING_RESULT, String.valueOf(deal.getSellerFinancingResult()));

            String cnpj = lead.getDealerCNPJ() == null ? "0" : lead.getDealerCNPJ().toString();
            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.CNPJ, cnpj);

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.MAKE_DESCRIPTION, deal.getMakeDescription());

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.TRIM_DESCRIPTION, deal.getTrimDescription());

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.MODEL_YEAR, deal.getModelYear().toString());

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.MANUFACTURE_YEAR, deal.getManufacturingYear().toString());

            final String defaultMoliacarId = "0";
            // Keeps the part after the first colon: "X:12345" gives "12345" and "a:b:c" gives "b".
            // A non-empty value must contain a colon, or index 1 throws. A null or empty value
            // falls back to "0".
            String molicarId = TextUtils.isEmpty(deal.getMolicarId()) ? defaultMoliacarId : deal.getMolicarId().split(":")[1];

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.MOLICAR_ID, molicarId);

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.DEAL_PRICE, deal.getPrice().toString());

            equipedSkeleton = equipedSkeleton.replace(ZFlowDigitalAssistant.IS_0KM, String.valueOf(deal.isZeroKm()));

            return removeBlankFields(equipedSkeleton);
        }
        return null;
    }
}
