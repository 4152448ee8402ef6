/*
 * Shows the onboarding location screens in Compose. When the user skips or continues, it restarts
 * the app at MainActivity as the only activity in a new task.
 */
package br.com.melrevia.androidapp.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import br.com.melrevia.androidapp.presentation.navigation.LocationHostScreens
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.home.MainActivity

/**
 * Onboarding location step: hosts the location screens; skip and continue both open home.
 */
class OpenLocationFragment : BaseFragment() {

    private var previousScreenIsLogin = false

    /**
     * Despite its name, this is called on an existing instance: it stores the flag on that
     * instance and returns it, and onCreateView later passes the flag to LocationHostScreens.
     */
    fun newInstance(previousScreenIsLogin: Boolean): OpenLocationFragment {
        this.previousScreenIsLogin = previousScreenIsLogin
        return this
    }

    override fun getScreenName(): String = "Localização - Onboarding"

    override fun hasTrackScreenName(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                LocationHostScreens(
                    previousScreenIsLogin,
                    actionButtonSkip = { goToHome() },
                    actionButtonContinue = { goToHome() }
                )
            }
        }

    private fun goToHome() {
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the current task, so pressing back from home
        // does not return to onboarding.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
