/*
 * Packs four caller strings into a Bundle under fixed keys and hands it to the injected
 * FirebaseManager, one event per call.
 */
package br.com.melrevia.home.login

import android.os.Bundle
import androidx.lifecycle.ViewModel
import br.com.melrevia.data.firebase.FirebaseManager
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val firebaseManager: FirebaseManager
) : ViewModel() {

    fun sendFirebaseEvent(flow: String, location: String, text: String, section: String) {

        val bundle = Bundle().apply {
            putString("flow",flow)
            putString("location",location)
            putString("text",text)
            putString("section",section)
        }

        // Every call uses the same event name; only the bundle values vary.
        firebaseManager.sendFirebaseEvent(
            "navigation_click",
            bundle
        )
    }

}
