/*
 * Reads the app's settings from Firebase Remote Config and copies them into a new Configuration
 * object. The static initializer runs once, when the class is first used. It applies
 * builder-default settings and registers in-app defaults from the remote_config_defaults XML
 * resource, both on one shared instance. fetchValues asks the server for values, activates them
 * when the fetch succeeds and then hands the listener a Configuration built by getConfiguration.
 * If the fetch fails, the listener still gets one built from the values already active or from
 * defaults. getConfiguration reads synchronously, so it can also be called on its own at any time.
 */
package br.com.melrevia.androidapp.util;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Configuration;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigUtil {
    /**
     * Parameter names on the Remote Config server; a key with neither a server value nor an entry
     * in the defaults resource reads as the library's static default (empty string, 0 or false).
     */
    private static final String CONFIG_FREQUENCY_KEY = "config_frequency";
    private static final String CONFIG_FREQUENCY_UNIT_KEY = "config_frequency_unit";
    private static final String PRIVACY_POLICY_URL_KEY = "privacy_policy_url";
    private static final String CONTACT_US_URL_KEY = "contact_us_url";
    private static final String USE_TERMS_URL_KEY = "use_terms_url";
    private static final String CONFIG_PERCENTAGE_PRICE_HIGH_KEY = "percentage_price_high";
    private static final String CONFIG_PERCENTAGE_PRICE_DOWN_KEY = "percentage_price_down";
    private static final String CONFIG_FEIRAO_MELREVIA_ENABLED_KEY = "feirao_melrevia_enabled";
    private static final String CONFIG_FEIRAO_MELREVIA_ENABLED_ANDROID_KEY = "feirao_melrevia_enabled_android";
    private static final String CONFIG_DENUNCIATE_DEAL_REASONS = "denunciate_deal_reasons";
    /**
     * Unit names are matched exactly, case included, by the switch in getConfiguration, so "Hours"
     * would not match HOURS.
     */
    private static final String FREQUENCY_UNIT_MINUTES = "MINUTES";
    private static final String FREQUENCY_UNIT_HOURS = "HOURS";
    private static final String FREQUENCY_UNIT_DAYS = "DAYS";
    private static final String GEO_FENCE_RADIUS_KEY = "geofence_radius";
    private static final String GEO_FENCE_ENABLED_KEY = "geofencing_enabled";
    private static final String GEO_FENCE_DELAY_KEY = "geofence_delay";
    private static final String GEO_FENCE_MESSAGE_NOTIFICATION_KEY = "geofencing_message_notification";
    private static final String LEAD_MESSAGE_HINT_KEY = "lead_message_hint";
    private static final String LEAD_MESSAGE_TEXT_KEY = "lead_message_text";
    private static final String CONFIG_MIN_KILOMETER_ALLOWED = "min_kilometer_allowed";
    private static final String CONFIG_MAX_PICTURE_LENGTH = "max_picture_length";
    private static final String CONFIG_DEFAULT_LOCATION_RADIUS = "default_location_radius";
    private static final String CONFIG_MAX_YEARS_FOR_FINANCING = "max_years_for_financing";
    private static final String CONFIG_SHOW_HOME_FINANCING_BANNER = "show_home_financing_banner";
    private static final String CONFIG_APP_VERSION = "android_app_version";
    private static final String CONFIG_AB_CATEGORY_STYLE = "ab_categoryStyleAndroid";
    private static final String CONFIG_PERSONAL_DATA_PROTECTION_WARNING = "personal_data_protection_warning";
    private static final String CONFIG_PERSONAL_DATA_PROTECTION_WARNING_VISIBLE = "personal_data_protection_warning_visible";
    private static final String CONFIG_NEW_DEAL_FLOW = "new_deal_flow";
    private static final String CONFIG_VALID_DDD_LIST = "valid_ddd_list";
    private static final String CONFIG_OPTIONS_SORT = "options_sort";
    private static final String CONFIG_COLLECTION_CATEGORIES = "collection_categories";
    /**
     * These public keys are also used by other classes as Intent extra names, so renaming one
     * changes both the server parameter read here and the extra name.
     */
    public static final String CONFIG_SEARCH_PF_SHOW_ENTREGA_FACIL = "search_pf_show_entrega_facil";
    public static final String CONFIG_SHOW_FINANCING_BUTTON = "search_pf_show_financing_button";
    public static final String CONFIG_SHOW_CALL_TRACKING_BUTTON = "search_pf_show_call_tracking_button";
    public static final String CONFIG_SHOW_NEW_FLOW_SEARCH = "fluxo_search_android";
    public static final String CONFIG_SHOW_FINANCING_PF = "show_financing_pf";
    public static final String CONFIG_NEW_ENCRYPT_PF = "new_encrypt_pf";

    /**
     * Holds the same parameter name as CONFIG_SEARCH_PF_SHOW_ENTREGA_FACIL, so both read one
     * server value.
     */
    public static final String CONFIG_SHOW_ENTREGA_FACIL = "search_pf_show_entrega_facil";

    /**
     * Created when the class loads and shared by every method here, so values activated in
     * fetchValues are what later getConfiguration calls read.
     */
    private static FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

    /**
     * Measured in seconds; 3600 s equals one hour.
     */
    private static final long CACHE_EXPIRATION = 3600;

    static {
        // No options are set, so fetch timeout and minimum fetch interval stay at the library's
        // defaults.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();

        // Both calls return tasks that are not awaited; the settings and defaults take effect only
        // when those tasks finish.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }


    /**
     * The listener, when not null, is called once per call, on either the success or the failure
     * path; a null listener still runs the fetch and activation.
     */
    public static void fetchValues(OnRemoteConfigCompleteListener listener) {
        /**
         * Fetches fresh values when the cached ones are older than CACHE_EXPIRATION seconds
         **/
        mFirebaseRemoteConfig.fetch(CACHE_EXPIRATION).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    // activate makes the fetched values visible to the getters; the listener runs
                    // when activation finishes whether or not it succeeded, since activateTask is
                    // not inspected.
                    mFirebaseRemoteConfig.activate().addOnCompleteListener(activateTask -> {
                        if (listener != null) {
                            listener.remoteConfigComplete(getConfiguration());
                        }
                    });
                    // Returning here keeps the failure branch below from calling the listener a
                    // second time.
                    return;
                }

                // The fetch failed, for example with no network, so the listener gets values from
                // the last activation or from defaults.
                if (listener != null) {
                    listener.remoteConfigComplete(getConfiguration());
                }
            }
        });
    }

    /**
     * Builds a fresh Configuration on every call from the values active at that moment; nothing is
     * cached, so calling it before and after fetchValues can give different results.
     */
    public static Configuration getConfiguration() {
        Configuration config = new Configuration();

        config.setContactUsUrl(mFirebaseRemoteConfig.getString(CONTACT_US_URL_KEY));
        config.setPrivacyPolicyUrl(mFirebaseRemoteConfig.getString(PRIVACY_POLICY_URL_KEY));
        config.setUseTermsUrl(mFirebaseRemoteConfig.getString(USE_TERMS_URL_KEY));
        config.setGeofencingMessageNotification(mFirebaseRemoteConfig.getString(GEO_FENCE_MESSAGE_NOTIFICATION_KEY));
        config.setLeadMessageHint(mFirebaseRemoteConfig.getString(LEAD_MESSAGE_HINT_KEY));
        config.setLeadMessageText(mFirebaseRemoteConfig.getString(LEAD_MESSAGE_TEXT_KEY));
        config.setGeofencingEnabled(mFirebaseRemoteConfig.getBoolean(GEO_FENCE_ENABLED_KEY));
        // Long values are narrowed to int; a value outside the int range wraps, e.g. 3000000000
        // becomes -1294967296.
        config.setGeofencingDelay((int)mFirebaseRemoteConfig.getLong(GEO_FENCE_DELAY_KEY));
        config.setGeofencingRadius((int)mFirebaseRemoteConfig.getLong(GEO_FENCE_RADIUS_KEY));
        config.setDefaultLocationRadius((int)mFirebaseRemoteConfig.getLong(CONFIG_DEFAULT_LOCATION_RADIUS));
        config.setConfigFrequency((int)mFirebaseRemoteConfig.getLong(CONFIG_FREQUENCY_KEY));
        config.setMaxPictureLength((int)mFirebaseRemoteConfig.getLong(CONFIG_MAX_PICTURE_LENGTH));
        config.setMaxYearsForFinancing((int)mFirebaseRemoteConfig.getLong(CONFIG_MAX_YEARS_FOR_FINANCING));
        // Doubles are narrowed to float, which keeps about seven significant digits.
        config.setPercentagePriceHigh((float)mFirebaseRemoteConfig.getDouble(CONFIG_PERCENTAGE_PRICE_HIGH_KEY));
        config.setPercentagePriceDown((float)mFirebaseRemoteConfig.getDouble(CONFIG_PERCENTAGE_PRICE_DOWN_KEY));
        config.setFeiraoMelreViaEnable(mFirebaseRemoteConfig.getBoolean(CONFIG_FEIRAO_MELREVIA_ENABLED_KEY));
        config.setFeiraoMelreViaAndroidEnable(mFirebaseRemoteConfig.getBoolean(CONFIG_FEIRAO_MELREVIA_ENABLED_ANDROID_KEY));
        // Stored as the raw string; no splitting or parsing happens here, and the same holds for
        // the list-like strings set further down.
        config.setDenunciateDealReasons(mFirebaseRemoteConfig.getString(CONFIG_DENUNCIATE_DEAL_REASONS));
        config.setShowHomeFinancingBanner(mFirebaseRemoteConfig.getBoolean(CONFIG_SHOW_HOME_FINANCING_BANNER));
        config.setPersonalDataProtectionWarning(mFirebaseRemoteConfig.getString(CONFIG_PERSONAL_DATA_PROTECTION_WARNING));
        config.setPersonalDataProtectionWarningVisible(mFirebaseRemoteConfig.getBoolean(CONFIG_PERSONAL_DATA_PROTECTION_WARNING_VISIBLE));
        config.setNewDealFlow((int) mFirebaseRemoteConfig.getLong(CONFIG_NEW_DEAL_FLOW));
        config.setCategoryStyle(mFirebaseRemoteConfig.getString(CONFIG_AB_CATEGORY_STYLE));
        config.setMinKilometerAllowed((int) mFirebaseRemoteConfig.getLong(CONFIG_MIN_KILOMETER_ALLOWED));
        config.setVersionCode((int) mFirebaseRemoteConfig.getLong(CONFIG_APP_VERSION));
        config.setValidDDDList(mFirebaseRemoteConfig.getString(CONFIG_VALID_DDD_LIST));
        config.setListOptionsSort(mFirebaseRemoteConfig.getString(CONFIG_OPTIONS_SORT));
        config.setListCollectionCategories(mFirebaseRemoteConfig.getString(CONFIG_COLLECTION_CATEGORIES));
        config.setSearchPfShowEntregaFacil(mFirebaseRemoteConfig.getBoolean(CONFIG_SEARCH_PF_SHOW_ENTREGA_FACIL));
        config.setShowFinancingButton(mFirebaseRemoteConfig.getBoolean(CONFIG_SHOW_FINANCING_BUTTON));
        config.setShowCallTrackingButton(mFirebaseRemoteConfig.getBoolean(CONFIG_SHOW_CALL_TRACKING_BUTTON));
        config.setShowNewFlowSearch(mFirebaseRemoteConfig.getBoolean(CONFIG_SHOW_NEW_FLOW_SEARCH));
        config.setShowFinancingButton(mFirebaseRemoteConfig.getBoolean(CONFIG_SHOW_FINANCING_BUTTON));
        config.setShowCallTrackingButton(mFirebaseRemoteConfig.getBoolean(CONFIG_SHOW_CALL_TRACKING_BUTTON));
        config.setShowEntregaFacil(mFirebaseRemoteConfig.getBoolean(CONFIG_SHOW_ENTREGA_FACIL));
        config.setShowNewFlowSearch(mFirebaseRemoteConfig.getBoolean(CONFIG_SHOW_NEW_FLOW_SEARCH));
        config.setShowFinancingPF(mFirebaseRemoteConfig.getBoolean(CONFIG_SHOW_FINANCING_PF));
        config.setNewEncryptPf(mFirebaseRemoteConfig.getBoolean(CONFIG_NEW_ENCRYPT_PF));

        // Anything other than the three exact unit strings, including an unset key, falls to the
        // default branch; for example "minutes" in lower case gives DAYS.
        switch (mFirebaseRemoteConfig.getString(CONFIG_FREQUENCY_UNIT_KEY)) {
            case FREQUENCY_UNIT_MINUTES:
                config.setConfigFrequencyUnit(Configuration.FrequencyUnit.MINUTES);
                break;
            case FREQUENCY_UNIT_HOURS:
                config.setConfigFrequencyUnit(Configuration.FrequencyUnit.HOURS);
                break;
            case FREQUENCY_UNIT_DAYS:
                config.setConfigFrequencyUnit(Configuration.FrequencyUnit.DAYS);
                break;
            default:
                config.setConfigFrequencyUnit(Configuration.FrequencyUnit.DAYS);
                break;
        }

        return config;
    }
}
