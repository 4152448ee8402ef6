/*
 * Shows two action buttons for a deal, one that lists the dealer's stock in search and one that
 * calls the seller, and decides which of them are visible. The deal comes from the arguments
 * bundle, read in onCreateView before the view exists. onViewCreated then binds the buttons, wires
 * their clicks and applies the visibility rules in a fixed order. Calling chooses between a direct
 * dial and a number-picker dialog based on how many phone numbers the deal has. A successful dial
 * sends a tracking event with the deal's fields.
 */
package br.com.melrevia.androidapp.ui.search.v2

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.navigation.NavController
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.analytics.MelreViaTracker
import br.com.melrevia.androidapp.model.Deal
import br.com.melrevia.androidapp.model.enums.SellerType
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.home.compose.navigateToRootScreen
import br.com.melrevia.androidapp.ui.search.SellerPhoneNumbersDialog
import br.com.melrevia.androidapp.util.FontHelper
import br.com.melrevia.androidapp.util.IntentUtils
import br.com.melrevia.home.RootScreen
import br.com.melrevia.searchpfandroid.core.utils.ConnectionUtilsSearchModule

class NewDealActionsKotlinFragment() : BaseFragment() {
    /**
     * Null when no deal was passed; the code then falls back to an empty Deal or to default
     * values.
     */
    private var deal: Deal? = null
    /**
     * Holds 0 when the deal or its dealerId is missing, and is used as-is in the stock filter.
     */
    private var dealerId: Long = 0
    /**
     * Set only by newInstance; the stock button's click handler depends on it.
     */
    private lateinit var navController: NavController
    private lateinit var seeStockButton: Button
    private lateinit var callButton: Button

    override fun hasTrackScreenName(): Boolean {
        return false;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before onViewCreated, so deal is ready when dealerId and the visibility checks read
        // it.
        getDeal()
        return inflater.inflate(R.layout.new_layout_deal_actions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        seeStockButton = view.findViewById(R.id.seeStockButton)
        callButton = view.findViewById(R.id.callButton)
        dealerId = deal?.dealerId ?: 0

        if(activity != null) {
            // callingActivity is non-null only when the host activity was started for a result;
            // the stock button is hidden when that caller is NewDealerInventoryActivity.
            if(activity?.callingActivity != null && activity?.callingActivity?.className == NewDealerInventoryActivity::class.java.name) {
                seeStockButton.visibility = View.GONE
            }
        }

        seeStockButton.setOnClickListener {
            // Filters search by the key "anu" with the dealer id; a missing dealer gives "0".
            val sop = SearchOptionBuilder().add("anu", dealerId.toString()).build()
            ConnectionUtilsSearchModule().saveSopArgument(requireContext(), sop)

            navController.navigateToRootScreen(RootScreen.Search)
        }

        callButton.setOnClickListener {
            checkWhereToCall()
        }

        // Order matters: checkShowPersonalPhoneNumber can overwrite the call button visibility set
        // here.
        checkButtonsVisibility()
        checkShowPersonalPhoneNumber()

        super.onViewCreated(view, savedInstanceState)
    }

    private fun getDeal() {
        if (arguments != null) {
            deal = arguments?.getParcelable("deal")
        }
    }

    /**
     * Uses the lateinit buttons, so it must run only after onViewCreated has assigned them.
     */
    override fun changeTypeface() {
        FontHelper.changeTypeface(activity, seeStockButton, FontHelper.FontName.ROBOTO_REGULAR)
        FontHelper.changeTypeface(activity, callButton, FontHelper.FontName.ROBOTO_REGULAR)
    }

    override fun getScreenName(): String {
        return NewDealActionsKotlinFragment::class.java.name
    }

    private fun checkButtonsVisibility() {
        // Only PJ sellers keep the stock button; any other seller type hides it.
        if (deal?.sellerType != SellerType.PJ.sellerType) {
            seeStockButton.visibility = View.GONE
        }
        // A missing deal is replaced by an empty Deal, so getPhones always receives an object.
        val phones = Deal.getPhones(deal ?: Deal())
        if (phones != null && phones.isNotEmpty()) {
            callButton.visibility = View.VISIBLE
        } else {
            callButton.visibility = View.GONE
        }
    }

    private fun checkShowPersonalPhoneNumber() {
        // For PF sellers the phone list is ignored. For example, a PF deal with phones but
        // showPhoneNumber false ends with the button hidden, even though checkButtonsVisibility
        // showed it.
        if (deal?.sellerType == SellerType.PF.sellerType) {
            callButton.visibility = if (deal?.sellerPhoneNumber != null && deal?.showPhoneNumber == true) View.VISIBLE else View.GONE
        }
    }

    private fun sendEvent(event: MelreViaTracker.Event) {
        // With no deal, dealId.toString() sends the text "null" and every other field is null.
        MelreViaTracker.sendEvent(activity, event,
            deal?.dealId.toString(),
            deal?.dealerId,
            deal?.regionalGroupId,
            deal?.modelId,
            deal?.trimId,
            deal?.modelYear,
            deal?.price,
            deal?.sellerCity,
            deal?.makeDescription,
            deal?.trimDescription,
            deal?.sellerCityDescription)
    }

    private fun checkWhereToCall() {
        // Null entries are dropped, so a list like [null, "555"] counts as one number and is
        // dialed directly.
        val phones = Deal.getPhones(deal ?: Deal()).filterNotNull().toTypedArray()

        if (phones != null) {
            if(phones.isNotEmpty()) {
                // With two or more numbers, the user chooses one in a dialog instead of the app
                // dialing straight away.
                if (phones.size > 1) {
                    showSellerPhoneNumbersDialog(phones)
                    return
                }

                try {
                    showActionDial(phones[0])
                    return
                } catch (ex: java.lang.Exception) {
                    Toast.makeText(activity, getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }

        // Reached only when no non-null number remains.
        Toast.makeText(activity, getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show()
    }

    private fun showSellerPhoneNumbersDialog(phones: Array<String>) {
        // Shown on the child fragment manager under the tag "phones"; the chosen number goes
        // through the same dial path.
        SellerPhoneNumbersDialog.newInstance(phones).apply {
            setOnPhoneChosenListener { phone -> showActionDial(phone) }
        }.show(childFragmentManager, "phones")
    }

    private fun showActionDial(phone: String) {
        val intent = IntentUtils.buildCallIntent(phone)
        try {
            // The event is sent only after startActivity returns without throwing.
            startActivity(intent)
            sendEvent(MelreViaTracker.Event.VIEW_PHONE_DEAL_DETAIlS)
        } catch (innerEx: ActivityNotFoundException) {
            // No installed app can handle the call intent.
            Toast.makeText(activity, getString(R.string.call_failed), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        fun newInstance(deal: Deal?, navController: NavController): NewDealActionsKotlinFragment {
            val fragment = NewDealActionsKotlinFragment()
            val args = Bundle()
            // A null deal is allowed; getDeal then reads null back.
            args.putParcelable("deal", deal)
            fragment.arguments = args
            fragment.navController = navController
            return fragment
        }
    }
}
