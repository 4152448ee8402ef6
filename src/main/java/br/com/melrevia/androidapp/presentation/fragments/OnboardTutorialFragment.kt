/*
 * Shows the onboarding welcome screen and sends the user from it to one of three places. When the
 * view is created, it logs a screen view, recolors the status bar, stores false under the
 * show_tutorial preference, and then wires the buttons and the tappable login text. The skip
 * button clears the task and opens MainActivity. The login link opens LoginActivity with the
 * onboard extra. The start button puts OpenLocationFragment in its place and adds it to the back
 * stack. Skip and start clicks are reported to both Firebase and GA.
 */
package br.com.melrevia.androidapp.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.analytics.MelreViaTracker
import br.com.melrevia.androidapp.databinding.FragmentOnboardTutorialBinding
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.home.MainActivity
import br.com.melrevia.androidapp.ui.login.LoginActivity
import br.com.melrevia.androidapp.util.AppUtils
import br.com.melrevia.data.local.PreferencesHelper

class OnboardTutorialFragment : BaseFragment() {

    companion object {
        fun newInstance(): OnboardTutorialFragment {
            return OnboardTutorialFragment()
        }
        /**
         * Public key of the boolean extra that skipForLogin sets on the LoginActivity intent.
         */
        const val ONBOARD_INTENT = "onboard"
    }

    private val SCREEN = "Tela Tutorial"
    private val BUTTON_FINISH = "botao finalizar onboarding"


    /**
     * Set only in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentOnboardTutorialBinding
    private val binding get() = _binding

    override fun getScreenName(): String = SCREEN

    override fun hasTrackScreenName(): Boolean = true
    private val loginLinkText = "Fazer login"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Sends the default "Localização - Bem vindo" name, not the SCREEN value returned by
        // getScreenName.
        sendScreenViewEvent()

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentOnboardTutorialBinding.inflate(inflater, container, false)

        AppUtils.changeStatusBarColor(activity?.window,
                ContextCompat.getColor(requireContext(), R.color.ids_secondary_color))
        // The flag is written as soon as the view is built, before any button is tapped, so it is
        // already false whichever way the user leaves.
        showTutorialAgain(false)
        setupViews()

        return binding.root
    }

    private fun setupViews() {
        binding.titleText.text = resources.getString(R.string.onboard_title)
        binding.subtitleText.text = resources.getString(R.string.onboard_subtitle)
        binding.imageView.setImageResource(R.drawable.background_onboarding_1)
        binding.skipBtn.setOnClickListener {
            // Skip reports the skip_button string resource, while start reports the button's
            // current label.
            sendAnalyticsEventOnboard(resources.getString(R.string.skip_button))
            goToHome()
        }
        spanTextSkipLogin()
        binding.toStartBtn.setOnClickListener {
            sendAnalyticsEventOnboard(binding.toStartBtn.text.toString())
            openLocationFragment(false)
        }
    }

    //region Analytics

    private fun sendScreenViewEvent(screenName: String = "Localização - Bem vindo") {
        MelreViaTracker.sendFirebaseEvent(
                requireContext(),
                "screen_view",
                bundleOf("screen_name" to screenName)
        )
    }


    /**
     * Sends the same four parameters to Firebase as a Bundle and to GA as a map; only text varies
     * between callers.
     */
    private fun sendAnalyticsEventOnboard(text: String) {
        val bundle = Bundle()
        bundle.putString("section", "entrada ao app")
        bundle.putString("flow", "bem-vindo ao melrevia")
        bundle.putString("text", text)
        bundle.putString("location", "inicio")
        MelreViaTracker.sendFirebaseEvent(
                requireContext(),
            "navigation_click",
            bundle
        )

        MelreViaTracker.sendGAEvent(
            requireActivity(),
            MelreViaTracker.Category.APP.name,
            "navigation_click",
            hashMapOf(
                "section" to "entrada ao app",
                "flow" to "bem-vindo ao melrevia",
                "text" to text,
                "location" to "inicio"
            ),
            true
        )
    }
    //endregion

    private fun spanTextSkipLogin() {
        val skipLoginText = SpannableString(resources.getString(R.string.skip_login))
        // The skip_login string must contain "Fazer login" exactly; otherwise begin is -1 and
        // setSpan fails. For example, if it starts at index 12, the span covers 12 to 23.
        val begin = skipLoginText.indexOf(loginLinkText)
        val end = begin + loginLinkText.length
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                skipForLogin()
            }
        }
        val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.white))
        skipLoginText.setSpan(clickableSpan, begin, end, 0)
        skipLoginText.setSpan(foregroundColorSpan, begin, end, 0)
        skipLoginText.removeSpan(ClickableSpan::class.java)
        binding.skipText.text = skipLoginText
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan's
        // onClick.
        binding.skipText.movementMethod = LinkMovementMethod.getInstance()
    }


    fun skipForLogin() {
        // The label joins the two constants with a space: "Tela Tutorial botao finalizar
        // onboarding".
        MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.SKIP_ONBOARDING_BUTTON,  SCREEN + " " + BUTTON_FINISH)

        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra(ONBOARD_INTENT, true)
        // The activity is not finished, so pressing back from login can return to this screen.
        startActivity(intent)
    }


    private fun goToHome() {
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the current task, so MainActivity becomes its root and
        // back does not return to onboarding.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun showTutorialAgain(tutorial: Boolean) {
        val mPrefsHelper = PreferencesHelper(requireContext())
        mPrefsHelper.prefs.edit().putBoolean("show_tutorial", tutorial).apply()
    }

    private fun openLocationFragment(previousScreenIsLogin: Boolean) {
        val fragment = OpenLocationFragment()
        fragment.newInstance(previousScreenIsLogin)
        // The back-stack entry lets back restore this fragment in flOnboardTutorial.
        parentFragmentManager.beginTransaction().replace(R.id.flOnboardTutorial,fragment,"onboard_tutorial_fragment").addToBackStack("transition_onboard_fragment_for_location").commit()
    }


}
