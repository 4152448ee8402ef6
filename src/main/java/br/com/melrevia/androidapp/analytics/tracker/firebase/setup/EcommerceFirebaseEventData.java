/*
 * Describes one deal-based ecommerce event for Firebase. It stores the deal, the event name and,
 * optionally, a lead and three flags, and builds its parameter bundle only when asked, through
 * EcommerceFirebaseParamsHelper.Builder.
 */
package br.com.melrevia.androidapp.analytics.tracker.firebase.setup;

import android.os.Bundle;

import br.com.melrevia.androidapp.analytics.tracker.EventData;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Lead;

/**
 * Defines eCommerce events and keys for Firebase platform
 */
public class EcommerceFirebaseEventData implements EventData {

    private final String eventName;
    private final Deal deal;
    private Lead lead;
    private boolean withFinancing;
    private boolean fromListDeal;
    private boolean fromNewFlowSearch;

    /**
     * Leaves lead null and all flags false, so this form suits non-purchase events only, because
     * the purchase layout reads the lead's id.
     */
    public EcommerceFirebaseEventData(Deal deal, String eventName) {
        this.deal = deal;
        this.eventName = eventName;
    }

    /**
     * The Boolean arguments are unboxed into primitive fields, so passing null for any of them
     * throws NullPointerException.
     */
    public EcommerceFirebaseEventData(Deal deal, Lead lead, Boolean withFinancing, Boolean fromListDeal, Boolean fromNewFlowSearch, String eventName) {
        this.deal = deal;
        this.lead = lead;
        this.withFinancing = withFinancing;
        this.fromListDeal = fromListDeal;
        this.fromNewFlowSearch = fromNewFlowSearch;
        this.eventName = eventName;
    }

    @Override
    public Bundle getParameters() {
        // A fresh builder runs on every call, so each send reads the deal's current values.
        EcommerceFirebaseParamsHelper.Builder builder = new EcommerceFirebaseParamsHelper.Builder(deal, lead, withFinancing, fromListDeal, fromNewFlowSearch);
        return builder.getParametersByEvent(eventName);
    }

    @Override
    public String getName() {
        return eventName;
    }
}
