/*
 * Enum constants that hold the Remote Config key strings FirebaseManager uses to look up document
 * URLs.
 */
package br.com.melrevia.data.firebase

enum class RemoteConfigType(val value: String) {
    USE_TERMS_URL("terms_of_use_url"),
    PRIVACY_POLICY_URL("privacy_and_policy_url"),
    COOKIES_POLICY_URL("cookies_policy_url"),
    DATA_USAGE_URL("data_usage_url"),
    CONTACT_US_URL("contact_us_url")
}
