/*
 * Shows a prompt naming a car model, with the model name in bold, and a button that sends the user
 * to the seller screen. newInstance puts the model name, trim id and year into the arguments
 * bundle and keeps the NavController in a field. onViewCreated binds the views first, then builds
 * the styled text from those arguments. When a TOKEN_REQ result comes back OK, it starts
 * SaleCarInformationActivity with the trim id and year read back from the arguments.
 */
package br.com.melrevia.androidapp.ui.fipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.NavController
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.model.enums.MainMenuItem
import br.com.melrevia.androidapp.oauth.TokenManager
import br.com.melrevia.androidapp.oauth.model.TokenResponse
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.helper.CustomTypefaceSpan
import br.com.melrevia.androidapp.ui.helper.ReqCode
import br.com.melrevia.androidapp.ui.home.MainActivity
import br.com.melrevia.androidapp.ui.home.compose.navigateToRootScreen
import br.com.melrevia.androidapp.ui.sale.SaleCarInformationActivity
import br.com.melrevia.androidapp.util.FontHelper
import br.com.melrevia.home.RootScreen

class FipeSellShortcutKotlinFragment : BaseFragment() {

    private lateinit var sellModelText: TextView
    private lateinit var sellNowButton: Button
    /**
     * Set only by newInstance and not stored in the arguments bundle, so it is never restored when
     * the fragment is recreated. That is why the click listener checks isInitialized first.
     */
    private lateinit var navController: NavController

    companion object {
        /**
         * The keys "model_name", "trim_id" and "year" must match the ones configViews and
         * startSaleCar read back. A mismatch yields null for the name and 0 for the numbers.
         */
        fun newInstance(navController: NavController, modelName: String?, trimId: Long, year: Int): FipeSellShortcutKotlinFragment {
            val fragment = FipeSellShortcutKotlinFragment()
            val bundle = Bundle()
            bundle.putString("model_name", modelName)
            bundle.putLong("trim_id", trimId)
            bundle.putInt("year", year)
            fragment.arguments = bundle
            fragment.navController = navController
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_fipe_sell_shortcut, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lateinit views must be bound before configViews dereferences them. Otherwise reading
        // sellModelText throws UninitializedPropertyAccessException.
        inflateViews(view)
        super.onViewCreated(view, savedInstanceState)
        configViews()
    }

    private fun configViews() {
        val modelName = arguments?.getString("model_name")
        // The model name is formatted into the resource string, and buildSellModelText then
        // searches the result for that same name to find the range to bold.
        val text = buildSellModelText(modelName, getString(R.string.sell_model, modelName))

        // BufferType.SPANNABLE keeps the typeface spans attached to the text.
        sellModelText.setText(text, TextView.BufferType.SPANNABLE)

        sellNowButton.setOnClickListener {
            // The button opens the Seller root screen rather than calling startSaleCar directly.
            // One the system rebuilt has no NavController and asks MainActivity, which holds it.
            if (::navController.isInitialized) navController.navigateToRootScreen(RootScreen.Seller)
            else (activity as? MainActivity)?.setMainFragment(MainMenuItem.SELL_CAR)
        }
    }

    private fun checkLogin() {
        TokenManager.verifyToken(this, true, object : TokenManager.OnResultTokenResponseListener {
            override fun onServiceError(tokenResponse: TokenResponse) {}
            override fun onResultToken() {
                startSaleCar()
            }

            override fun onLoginCanceled() {}
        })
    }

    private fun inflateViews(view: View) {
        sellModelText = view.findViewById(R.id.sellModelText)
        sellNowButton = view.findViewById(R.id.sellNowButton)
    }

    /**
     * Both views get the regular font here, and the bold part of the text comes only from the span
     * built in buildSellModelText.
     */
    override fun changeTypeface() {
        FontHelper.changeTypeface(activity, sellModelText, FontHelper.FontName.ROBOTO_REGULAR)
        FontHelper.changeTypeface(activity, sellNowButton, FontHelper.FontName.ROBOTO_REGULAR)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The sale screen opens only when TOKEN_REQ returns RESULT_OK. Other codes and results are
        // ignored.
        if (requestCode == ReqCode.TOKEN_REQ && resultCode == Activity.RESULT_OK) {
            startSaleCar()
        }
    }

    private fun startSaleCar() {
        // When arguments exist but a key is missing, getLong and getInt return 0, so those zeros
        // are what reach the activity as extras.
        val trimId = arguments?.getLong("trim_id")
        val year = arguments?.getInt("year")

        val intent = Intent(activity, SaleCarInformationActivity::class.java)
        intent.putExtra("year", year)
        intent.putExtra("trim_id", trimId)
        startActivity(intent)
    }

    private fun buildSellModelText(modelName: String?, text: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        // indexOf finds the first occurrence of the name, so only that occurrence is bolded.
        val index = text.indexOf(modelName!!)

        // Whole text in regular weight, model name highlighted in bold
        val span = SpannableString(text)
        // The regular span covers the whole text, and the bold span then overlays just the name.
        // For "Sell your Civic", index is 10, so the bold span covers 10 to 15.
        span.setSpan(CustomTypefaceSpan(activity, FontHelper.FontName.ROBOTO_REGULAR), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(CustomTypefaceSpan(activity, FontHelper.FontName.ROBOTO_BOLD), index, index + modelName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(span)

        return builder
    }

    /**
     * The empty name goes with hasTrackScreenName returning false.
     */
    override fun getScreenName(): String = ""

    override fun hasTrackScreenName(): Boolean = false
}
