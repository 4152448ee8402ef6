/*
 * Builds Firebase parameter bundles for ecommerce events from a Deal and, for purchases, a Lead.
 * getParametersByEvent picks one of two layouts by event name. Purchase gets transaction,
 * affiliation, coupon, flow, section and location fields, and every other event gets only
 * currency, value and items. Each layout wraps one item Bundle in a Parcelable array under the
 * items key. The builder only holds its inputs, and every call creates new bundles.
 */
package br.com.melrevia.androidapp.analytics.tracker.firebase.setup;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.firebase.analytics.FirebaseAnalytics;

import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Lead;

public class EcommerceFirebaseParamsHelper {

    public static class Builder {

        private Deal deal;
        private Lead lead;
        private boolean withFinancing;
        private boolean fromListDeal;
        private boolean fromNewFlowSearch;

        /**
         * With this constructor lead stays null and the flags false, so only the generic layout
         * can be built; the purchase path dereferences lead.
         */
        public Builder(Deal deal) {
            this.deal = deal;
        }

        public Builder(Deal deal, Lead lead, boolean withFinancing, boolean fromListDeal, boolean fromNewFlowSearch) {
            this.deal = deal;
            this.lead = lead;
            this.withFinancing = withFinancing;
            this.fromListDeal = fromListDeal;
            this.fromNewFlowSearch = fromNewFlowSearch;
        }

        /**
         * Matches "purchase" exactly and case-sensitively; any other name, custom ones included,
         * falls to the generic layout. A null name throws NullPointerException from the string
         * switch.
         */
        public Bundle getParametersByEvent(String eventName) {
            switch (eventName) {
                case "purchase":
                    return getPurchaseParameters();
                default:
                    return getParameters();
            }
        }

        private Bundle getParameters() {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "BRL");
            // The price is unboxed to float here, so a deal without a price throws
            // NullPointerException.
            bundle.putFloat(FirebaseAnalytics.Param.VALUE, deal.getPrice());
            bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, getItems());

            return bundle;
        }

        private Bundle getPurchaseParameters() {
            Bundle bundle = new Bundle();
            // section and the item's ITEM_LIST_NAME come from the same fromListDeal choice, so the
            // event and its item always agree.
            bundle.putString("section", fromListDeal ? "lista de an\u00fancios" : "detalhe do an\u00fancio");
            bundle.putString(FirebaseCustomNames.Param.FLOW, "search");
            bundle.putString("title", fromNewFlowSearch ? "fluxo novo" : "fluxo antigo");
            // The location is fixed at step 5 and the flow at search, whichever screen sends the
            // purchase.
            bundle.putString(FirebaseCustomNames.Param.LOCATION, "step 5");
            bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, lead.getLeadId().toString());
            bundle.putString(FirebaseAnalytics.Param.AFFILIATION, deal.getDealerId().toString());
            // coupon carries the text form of getHasDealFeiraoEnabled, for example "true", rather
            // than a coupon code.
            bundle.putString(FirebaseAnalytics.Param.COUPON, String.valueOf(deal.getHasDealFeiraoEnabled()));
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "BRL");
            bundle.putFloat(FirebaseAnalytics.Param.VALUE, deal.getPrice());
            bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, getPurchaseItems());

            return bundle;
        }

        /**
         * Returns a one-element array holding the deal's item Bundle. Unlike the purchase item, it
         * sets no ITEM_CATEGORY2 and no ITEM_LIST_NAME.
         */
        private Parcelable[] getItems() {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(deal.getDealId()));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, deal.getModelDescription());
            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, deal.getMakeDescription());
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, String.valueOf(deal.getModelYear()));
            // The float price widens to double, so float rounding shows up, for example 0.1f
            // arrives as 0.10000000149011612.
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(deal.getPrice().floatValue()));
            // Mileage goes into ITEM_CATEGORY; a missing km is sent as an empty string, so the key
            // is still present.
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, deal.getKm() != null ? deal.getKm().toString() : "");
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, deal.getSellerUf());
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, deal.getSellerCityDescription());
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, deal.getSellerTypeText());

            return new Parcelable[]{bundle};
        }

        private Parcelable[] getPurchaseItems() {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(deal.getDealId()));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, deal.getModelDescription());
            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, deal.getMakeDescription());
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, String.valueOf(deal.getModelYear()));
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(deal.getPrice().floatValue()));
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, deal.getKm() != null ? deal.getKm().toString() : "");
            // Set to "ficha" when the lead came with financing and to "lead" otherwise; this is
            // the only item field that depends on withFinancing.
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, withFinancing ? "ficha" : "lead");
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, deal.getSellerUf());
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, deal.getSellerCityDescription());
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, deal.getSellerTypeText());
            bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, fromListDeal ? "lista de an\u00fancios" : "detalhe do an\u00fancio");

            return new Parcelable[]{bundle};
        }
    }
}
