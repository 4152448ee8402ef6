/*
 * Declares the plain and encrypted SharedPreferences stores and editors that PreferencesHelper
 * supplies.
 */
package br.com.melrevia.data.local

import android.content.SharedPreferences

interface PreferencesHelperInterface {

    val editPrefs: SharedPreferences.Editor
    val prefs: SharedPreferences
    val encryptedPrefs: SharedPreferences
    val encryptedEditPrefs: SharedPreferences.Editor
}
