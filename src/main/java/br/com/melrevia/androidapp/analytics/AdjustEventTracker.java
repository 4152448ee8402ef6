/*
 * Holds event token keys, parameter keys and a currency code for attribution events, and maps app
 * events to tokens. getAdjustTokenByEvent switches over MelreViaTracker.Event and returns one of
 * six token constants, or null for every other event. The TOKEN annotation lets Android lint check
 * that only its listed tokens are passed where @TOKEN is declared.
 */
package br.com.melrevia.androidapp.analytics;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdjustEventTracker {

    /**
     * Parameter keys for an event's monetary value and its currency, which CURRENCY_VALUE
     * supplies.
     */
    public static final String DEAL_VALUE = "value";
    public static final String DEAL_CURRENCY = "currency";

    public static final String DEAL_ID_PARAM = "dealId";
    public static final String LEAD_ID_PARAM = "leadId";

    public static final String DEALS_IDS_PARAM = "ids";

    public static final String FINANCING_SIMULATION_RESULT = "ADJUST_TOKEN_FINANCING_SIMULATION_RESULT";
    public static final String FIPE_RESULT = "ADJUST_TOKEN_FIPE_RESULT";
    public static final String DEAL_PAYMENT = "ADJUST_TOKEN_DEAL_PAYMENT";
    public static final String CONVERSION = "ADJUST_TOKEN_CONVERSION";
    public static final String DEAL_CHOSEN_PLAN = "ADJUST_TOKEN_DEAL_CHOSEN_PLAN";
    public static final String LOG_IN = "ADJUST_TOKEN_LOG_IN";
    public static final String LANDING_SALE = "ADJUST_TOKEN_LANDING_SALE";

    public static final String LEAD_SENT = "ADJUST_TOKEN_LEAD_SENT";
    public static final String FINANCING_SENT = "ADJUST_TOKEN_FINANCING_SENT";

    public static final String DEAL_DETAIL = "ADJUST_TOKEN_DEAL_DETAIL";
    public static final String DEALS_LIST = "ADJUST_TOKEN_DEALS_LIST";

    public static final String NOTIFICATION_OPEN = "ADJUST_TOKEN_NOTIFICATION_OPEN";

    public static final String HOME_CATALOG = "ADJUST_TOKEN_HOME_CATALOG";
    public static final String HOME_NEWS = "ADJUST_TOKEN_HOME_NEWS";
    public static final String HOME_BUY = "ADJUST_TOKEN_HOME_BUY";

    public static final String SIMULATOR = "ADJUST_TOKEN_SIMULATOR";

    /**
     * ISO 4217 code for the Brazilian real.
     */
    public static final String CURRENCY_VALUE = "BRL";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            FINANCING_SIMULATION_RESULT,
            FIPE_RESULT,
            DEAL_PAYMENT,
            CONVERSION,
            DEAL_CHOSEN_PLAN,
            LOG_IN,
            LANDING_SALE,
    })
    public @interface TOKEN {
    }

    /**
     * For example, KBB_FIPE_RESULT returns "ADJUST_TOKEN_FIPE_RESULT", while any event not listed
     * falls to default and returns null, so callers must check the result before sending.
     * CONVERSION is accepted by TOKEN, yet no event maps to it here. A null event throws
     * NullPointerException at the switch.
     */
    public static @TOKEN
    String getAdjustTokenByEvent(MelreViaTracker.Event event) {
        switch (event) {
            case FINANCING_SIMULATION_RESULT:
                return FINANCING_SIMULATION_RESULT;
            case KBB_FIPE_RESULT:
                return FIPE_RESULT;
            case DEAL_PAYMENT_SALE:
                return DEAL_PAYMENT;
            case DEAL_CHOSEN_PLAN_SALE:
                return DEAL_CHOSEN_PLAN;
            case USER_LOGGED:
                return LOG_IN;
            case LANDING_SALE:
                return LANDING_SALE;
            default:
                return null;
        }
    }
}
