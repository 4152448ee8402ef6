/*
 * Gives access to two stores: a private plain SharedPreferences file named "local" and the
 * encrypted store from EncryptedPreferenceHelper. The companion lists the key names callers read
 * and write. Each getter looks its store up again on every read. Each read of an encrypted getter
 * also builds a new EncryptedPreferenceHelper, so its lazily created store is not shared between
 * reads.
 */
package br.com.melrevia.data.local

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class PreferencesHelper @Inject constructor(val context: Context) : PreferencesHelperInterface {

    /**
     * Only the string values matter on disk. Renaming a constant is harmless, but changing a value
     * such as "registerGCMId" leaves data already saved under the old name unreachable. The stored
     * type and which store a key belongs to are decided by callers.
     */
    companion object {
        const val KEY_FIRST_OPEN_APP = "first_open_app"
        const val KEY_MAX_DISTANCE_TO_RENEW_GEOPOINTS = "max_distance_to_renew_geopoints"
        const val KEY_URL_CONCIERGE_LP = "key_url_concierge_lp"
        const val KEY_SENDED_BY_OMNICHANNEL = "key_sended_by_omnichannel"
        const val KEY_CONFIGURATION = "configuration_saved"
        const val KEY_IS_FIRST_ACCESS_LP = "key_is_first_access_lp"
        const val KEY_ALREADY_SAVED = "key_already_saved"
        const val KEY_JOURNEY_ID = "key_journey_id"
        const val KEY_IDENTIFIER = "key_identifier"
        const val KEY_OBJECT_ID = "key_object_id"
        const val KEY_TOGGLE_PHOTOS_VALUE = "key_toggle_photos_value"
        const val KEY_PERSONAL_DATA_PROTECTION_WARNING_DISMISSED =
            "personal_data_protection_warning_dismissed"
        const val KEY_IS_WARNING_PLAN_ACTIVE = "key_is_warning_plan_active"

        // Preferences
        const val KEY_ALL_COUNTRY = "all_country"
        const val KEY_GCM_ID_REGISTERED = "registerGCMId"
        const val KEY_CHOSEN_CITY = "chosen_city"
        const val KEY_POINT_RADIUS = "point_radius"
        const val KEY_CITY_RADIUS = "city_radius"
        const val KEY_REFRESH_RADIUS = "refresh_radius"
        const val KEY_SHOW_RATE_NOTIFICATION = "show_rate_notification"
        const val KEY_CURRENT_LOCATION = "current_location"
        const val KEY_HAS_LOCATION = "has_location"
        const val KEY_CHOSEN_CITY_DESCRIPTION = "chosen_city_description"
        const val KEY_CHOSEN_STATE_DESCRIPTION = "chosen_state_description"
        const val KEY_CHOSEN_STATE_ID = "chosen_state_id"
        const val KEY_CHOSEN_SCOPE = "chosen_scope"
        const val KEY_REFRESH_FCM_TOKEN = "refresh_fcm_token"
        const val KEY_LAST_LATITUDE_GEOFENCE = "last_latitude_geofence"
        const val KEY_LAST_LONGITUDE_GEOFENCE = "last_longitude_geofence"
        const val KEY_CEP = "cep"
        const val KEY_CEP_DESCRIPTION = "cep_description"
        const val KEY_CEP_RADIUS = "cep_radius"
        const val KEY_EQUIPMENTS_SAVED = "equipments_saved"
        const val KEY_LOGOUT_USER = "logout_user"
        const val KEY_CHECK_CAMPAIGN = "check_campaign"
        const val KEY_LOCATION_SAVED = "location_saved"
        const val KEY_REG_ID = "regId"
        const val KEY_FILTER_TYPES_SAVED = "filter_types_saved"
        const val KEY_ALARM_TIME = "alarm_time"
        const val KEY_DATE_TO_SHOW_NEXT_NOTIFICATION = "key_date_to_show_next_notification"
        const val KEY_GET_TIME_DIALOG_SELECT_LOCATION = "key_get_time_dialog_select_location"
        const val KEY_SEARCH_RESULT_TYPE = "search_result_type"
        const val KEY_RESTORE_SAVED_INSTANCE = "restore_saved_instance"
        const val KEY_USER_LOGGED_OUT = "user_logged_out"

        const val KEY_ENABLE_GENERAL_NOTIFICATION = "key_enable_general_notification"
        const val KEY_FEIRAO_TAX_VALUE = "key_feirao_tax_value"
        const val KEY_FEIRAO_TAX_ENABLED = "key_feirao_tax_enabled"
        const val KEY_QUANTITY_DEALERS_FEIRAO = "quantity_dealers_feirao"

        const val KEY_HIDE_HINT_ADVANCED_SEARCH = "hide_hint_advanced_search"
        const val KEY_FEIRAO_HAS_TAX = "key_feirao_has_tax"
        const val KEY_LEGAL_TEXT = "legal_text"

        const val KEY_SHOW_TUTORIAL = "show_tutorial"
        const val KEY_DEVELOPER_ENABLED = "developer_enabled"

        const val KEY_FEATURE_FLAG_OMNICHANNEL = "key_feature_flag_omnichannel"
    }

    /**
     * Within a process, getSharedPreferences returns the same cached instance for a given name, so
     * repeated reads point at one store.
     */
    override val prefs: SharedPreferences
        get() = context.getSharedPreferences("local", Context.MODE_PRIVATE)

    /**
     * Every read gives a separate Editor, so for example editPrefs.putBoolean(KEY_FIRST_OPEN_APP,
     * false).apply() must stay one chain. Calling editPrefs twice gives two editors whose changes
     * are independent.
     */
    override val editPrefs: SharedPreferences.Editor
        get() = context.getSharedPreferences("local", Context.MODE_PRIVATE).edit()

    /**
     * Each read builds a new helper, so the master key and encrypted store are set up again. That
     * includes the clear-and-retry path if setup fails.
     */
    override val encryptedPrefs: SharedPreferences
        get() = EncryptedPreferenceHelper(context).prefs

    /**
     * This is a fresh helper and a fresh Editor, so puts made on one read are lost unless applied
     * on that same editor.
     */
    override val encryptedEditPrefs: SharedPreferences.Editor
        get() = EncryptedPreferenceHelper(context).editPrefs
}
