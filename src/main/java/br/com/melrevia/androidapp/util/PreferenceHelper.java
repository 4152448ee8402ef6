/*
 * Holds the names of the entries in the app's default, unencrypted SharedPreferences file, plus
 * two accessors for that file. Callers read through getPrefs and write through an editor from
 * getEditPrefs; nothing is saved until they call commit or apply on that editor. These entries
 * live in a different file from EncryptedPreferenceHelper's, so a name used in both places never
 * refers to the same value.
 */
package br.com.melrevia.androidapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Each constant is the name a value is stored under. Changing a constant's text leaves data saved
 * under the old name unread, and the code then sees its default value instead.
 */
public class PreferenceHelper {
	
	public static final String KEY_REG_ID = "regId";

	public static final String KEY_GCM_ID_REGISTERED = "registerGCMId";

	public static final String KEY_ALREADY_SAVED = "key_already_saved";

	public static final String KEY_USER_NAME = "user_name_saved";

	public static final String KEY_USER_EMAIL = "user_email_saved";

	public static final String KEY_CELLPHONE = "cellphone_saved";

	public static final String KEY_ALARM_TIME = "alarm_time";

	public static final String KEY_FIRST_OPEN_APP = "first_open_app";

	public static final String KEY_LEGAL_TEXT = "legal_text";

	public static final String KEY_CHECK_CAMPAIGN = "check_campaign";

	public static final String KEY_ALL_COUNTRY = "all_country";

	public static final String KEY_CEP = "cep";

	public static final String KEY_CEP_DESCRIPTION = "cep_description";

	public static final String KEY_CHOSEN_STATE_ID = "chosen_state_id";

	public static final String KEY_CHOSEN_STATE_DESCRIPTION = "chosen_state_description";

	public static final String KEY_CHOSEN_CITY = "chosen_city";

	public static final String KEY_CHOSEN_SCOPE = "chosen_scope";

	public static final String KEY_SEARCH_RESULT_TYPE = "search_result_type";

	public static final String KEY_CHOSEN_CITY_DESCRIPTION = "chosen_city_description";

	public static final String KEY_FEIRAO_HAS_TAX = "key_feirao_has_tax";

	public static final String KEY_CITY_RADIUS = "city_radius";

	public static final String KEY_CEP_RADIUS = "cep_radius";

	public static final String KEY_REFRESH_RADIUS = "refresh_radius";

	public static final String KEY_POINT_RADIUS = "point_radius";

	public static final String KEY_MAX_DISTANCE_TO_RENEW_GEOPOINTS = "max_distance_to_renew_geopoints";

	public static final String KEY_LAST_LATITUDE_GEOFENCE = "last_latitude_geofence";

	public static final String KEY_LAST_LONGITUDE_GEOFENCE = "last_longitude_geofence";

	public static final String KEY_REFRESH_FCM_TOKEN = "refresh_fcm_token";
	
	public static final String KEY_CONFIGURATION = "configuration_saved";

	public static final String KEY_PHONE = "phone_saved";

	public static final String KEY_LOCATION_SAVED = "location_saved";

	public static final String KEY_IDENTIFIER = "key_identifier";

	public static final String KEY_QUANTITY_DEALERS_FEIRAO = "quantity_dealers_feirao";

	public static final String KEY_EQUIPMENTS_SAVED = "equipments_saved";
	
	public static final String KEY_FILTER_TYPES_SAVED = "filter_types_saved";

	public static final String KEY_RESTORE_SAVED_INSTANCE = "restore_saved_instance";

	public static final String KEY_CPF = "cpf_saved";
	
	/**
	 * The tutorial screen writes false here through commit once the user finishes or skips it.
	 */
	public static final String KEY_SHOW_TUTORIAL = "show_tutorial";
	
	public static final String KEY_USER_LOGGED_OUT = "user_logged_out";

	public static final String KEY_SHOW_RATE_NOTIFICATION = "show_rate_notification";

	public static final String KEY_HAS_LOCATION = "has_location";

	public static final String KEY_DEVELOPER_ENABLED = "developer_enabled";

	public static final String KEY_OBJECT_ID = "key_object_id";

	public static final String KEY_HIDE_HINT_ADVANCED_SEARCH = "hide_hint_advanced_search";

	public static final String KEY_LOGOUT_USER = "logout_user";

	public static final String KEY_SENDED_BY_OMNICHANNEL = "key_sended_by_omnichannel";

	public static final String KEY_URL_CONCIERGE_LP = "key_url_concierge_lp";

	public static final String KEY_JOURNEY_ID = "key_journey_id";

	public static final String KEY_CURRENT_LOCATION = "current_location";

	public static final String KEY_GET_TIME_DIALOG_SELECT_LOCATION = "key_get_time_dialog_select_location";

	public static final String KEY_DATE_TO_SHOW_NEXT_NOTIFICATION = "key_date_to_show_next_notification";

	public static final String KEY_IS_FIRST_ACCESS_LP = "key_is_first_access_lp";

	public static final String KEY_IS_WARNING_PLAN_ACTIVE = "key_is_warning_plan_active";

	public static final String KEY_FEIRAO_TAX_VALUE = "key_feirao_tax_value";

	public static final String KEY_FEIRAO_TAX_ENABLED = "key_feirao_tax_enabled";

	public static final String KEY_TOGGLE_PHOTOS_VALUE = "key_toggle_photos_value";

	public static final String KEY_PERSONAL_DATA_PROTECTION_WARNING_DISMISSED = "personal_data_protection_warning_dismissed";

	public static final String KEY_FEATURE_FLAG_OMNICHANNEL = "key_feature_flag_omnichannel";

	/**
	 * Each call looks the default file up again through the framework, which keeps one instance
	 * per file. Reads therefore see values written through any editor on that file once those
	 * writes are committed or applied.
	 */
	public static SharedPreferences getPrefs(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	/**
	 * Each call returns a new editor with its own pending changes. Puts must be followed by commit
	 * or apply on that same editor, as in value-then-commit chaining; otherwise they are
	 * discarded. Changes pending on one editor are not visible through another editor.
	 */
	public static SharedPreferences.Editor getEditPrefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).edit();
	}

}
