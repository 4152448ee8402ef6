/*
 * Shows the detail screen for one vehicle deal and the actions around it: favourite, share, call,
 * lead, financing, dealership, report and an ad banner. newInstance reads the deal id, a last-seen
 * deal and a favourite flag from the previous back-stack entry, stores the id in the arguments and
 * keeps the NavController and a suspending favourite callback on the instance. onViewCreated
 * registers the toolbar menu and an image-position broadcast receiver and wires the buttons.
 * onResume then fetches the deal through runDealWorker while no dealId is loaded. On success the
 * deal goes into a Compose MutableState and is recorded in LastDealsSeenHelper, and
 * buildDealLayout commits one child fragment per section before starting BannerLoaderAsyncTask;
 * the listeners, menu, receivers and tracking all read that same shared deal state.
 */
package br.com.melrevia.androidapp.ui.search.v2

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.analytics.MelreViaTracker
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.app.MelreViaBaseApplication
import br.com.melrevia.androidapp.app.ShareHelper
import br.com.melrevia.androidapp.app.database.helper.LastDealsSeenHelper
import br.com.melrevia.androidapp.databinding.NewFragmentDealBinding
import br.com.melrevia.androidapp.model.Deal
import br.com.melrevia.androidapp.model.enums.SellerType
import br.com.melrevia.androidapp.net.CustomCallback
import br.com.melrevia.androidapp.net.ErrorResponse
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.net.services.SearchServices
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.catalog.v2.NewDealershipsActivity
import br.com.melrevia.androidapp.ui.home.compose.navigation.toDeal
import br.com.melrevia.androidapp.ui.login.LoginActivity
import br.com.melrevia.androidapp.ui.search.DealImageGalleryActivity
import br.com.melrevia.androidapp.ui.search.SellerPhoneNumbersDialog
import br.com.melrevia.androidapp.ui.search.denunciate.DenunciateReasonsBottomSheet
import br.com.melrevia.androidapp.util.FontHelper
import br.com.melrevia.androidapp.util.IntentUtils
import br.com.melrevia.androidapp.util.PublisherAdUtil
import br.com.melrevia.data.local.PreferencesHelper
import br.com.melrevia.domain.entity.FavoriteAction
import br.com.melrevia.domain.entity.LastDealSeen
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Serves as its own toolbar MenuProvider, so favourite and share read the same deal state as the
 * buttons; it must be created through newInstance, which is the only place the lateinit
 * navController and onFavorite are set.
 */
class NewDealFragmentKotlin : BaseFragment(), MenuProvider {
	
	private lateinit var binding: NewFragmentDealBinding
	/**
	 * Starts as an empty Deal(); onResume treats a null dealId as not loaded yet and fetches, and
	 * the button listeners ignore taps until a dealId is present.
	 */
	private var deal: MutableState<Deal> = mutableStateOf(Deal())
	private var dealInput: Deal? = null
	/**
	 * Built once in buildDealLayout and then reused; activity results and image-position
	 * broadcasts are forwarded to it.
	 */
	private var dealImageFragment: NewDealImageFragment? = null
	/**
	 * Together with the width and height below, read from the arguments in setupViews with 0 as
	 * the default and handed to NewDealImageFragment.newInstance.
	 */
	private var imagePosition = 0
	private var widthImage = 0
	private var heightImage = 0
	private var scrollY = 0
	private lateinit var navController: NavController
	/**
	 * Reassigned on every buildDealLayout run that is allowed to touch child fragments.
	 */
	lateinit var transaction: FragmentTransaction
	/**
	 * Seeded from the previous entry's "isFavorite" in newInstance, read by onCreateMenu to pick
	 * the icon, and overwritten with the answer from onFavorite.
	 */
	private var isFavoriteItem = mutableStateOf(false)
	private lateinit var firebaseAnalytics: FirebaseAnalytics


	/**
	 * Read from encrypted preferences in onViewCreated; combined with the deal's feirão flag it
	 * decides between the tax banner and the ad container.
	 */
	private var isFeiraoTaxEnabled: Boolean = false

	override fun getScreenName(): String? {
		return ""
	}

	override fun hasTrackScreenName(): Boolean {
		return false
	}

	/**
	 * Runs whenever the toolbar menu is built, so the checked state and icon are restored from
	 * isFavoriteItem; the checked state is also the value that onMenuItemSelected negates.
	 */
	override fun onCreateMenu(
		menu: Menu,
		menuInflater: MenuInflater
	) {
		menuInflater.inflate(R.menu.deal_detail_menu, menu)
		menu.findItem(R.id.menu_favorite).isChecked = isFavoriteItem.value

		if (isFavoriteItem.value) {
			menu.findItem(R.id.menu_favorite).icon = ContextCompat.getDrawable(
				requireContext(),
				R.drawable.ic_favorite_pressed
			)

		} else {
			menu.findItem(R.id.menu_favorite).icon = ContextCompat.getDrawable(
				requireContext(),
				R.drawable.ic_favorite
			)
		}
	}

	/**
	 * Favourite work runs in lifecycleScope because onFavorite is a suspend function.
	 */
	override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
		when (menuItem.itemId) {
			R.id.menu_favorite -> {
				lifecycleScope.launch {
					// A user with no stored token is sent to LoginActivity and nothing is toggled.
					if (!isUserLogged) {
						val intent: Intent = Intent(context, LoginActivity::class.java)
						requireContext().startActivity(intent)
						return@launch
					}
					// onFavorite is asked for the opposite of the current checked state, and a
					// missing dealId is sent as 0L.
					val icon: Drawable?
					val favoriteAction =
						onFavorite(deal.value.dealId ?: 0L, !menuItem.isChecked)
					// The new state comes from the returned FavoriteAction, not from the request:
					// tapping an unchecked item requests true, and if the answer is
					// isFavorite=false the item stays unchecked with the plain icon.
					menuItem.isChecked = favoriteAction.isFavorite
					isFavoriteItem.value = menuItem.isChecked
					if (isFavoriteItem.value) {
						Toast.makeText(
							requireContext(),
							getString(R.string.add_whishlist_success),
							Toast.LENGTH_SHORT
						).show()
						icon = ContextCompat.getDrawable(
							requireContext(),
							R.drawable.ic_favorite_pressed
						)
					} else {
						icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_favorite)
					}
					menuItem.icon = icon
				}
			}
			// Shares through a system chooser built around ShareHelper's intent for the current
			// deal.
			R.id.menu_share -> {
				startActivity(
					Intent.createChooser(
						ShareHelper.shareIntent(deal.value), "Escolha"
					)
				)
			}
		}
		return false
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Set here, before any view exists, so logFirebaseEvent can use it from buildDealLayout.
		firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())


	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		// Every later view access goes through this lateinit binding, so it assumes onCreateView
		// has already run.
		binding = NewFragmentDealBinding.inflate(inflater, container, false)
		return binding.getRoot()
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		// Bound to viewLifecycleOwner at RESUMED, so the menu items are present only while the
		// view is resumed.
		binding.toolbar.addMenuProvider(
			this,
			viewLifecycleOwner,
			Lifecycle.State.RESUMED
		)
		val preferencesHelper = PreferencesHelper(requireContext())
		// Defaults to false when the key was never written.
		isFeiraoTaxEnabled = preferencesHelper.encryptedPrefs.getBoolean("key_feirao_tax_enabled", false)

		// Registered here and unregistered in onDestroyView, so it lives as long as the view; the
		// zoom receiver is instead tied to onResume and onPause.
		LocalBroadcastManager.getInstance(requireContext()).registerReceiver(changeViewPagerPosition, IntentFilter("br.com.melrevia.androidapp.CHANGE_VIEW_PAGER_IMAGE_TAG"))
		setupViews()
		setupListener()
	}

	/**
	 * Uses the "deal" id from the arguments; newInstance writes 0L when the back stack had no id,
	 * and that 0 is still requested.
	 */
	private fun getDeal() {
		if (arguments != null) {
			runDealWorker(requireArguments().getLong("deal"))
		}
	}

	/**
	 * Reads the image position and size from the arguments and reveals the content container
	 * before data arrives; runDealWorker later changes the visibility again.
	 */
	private fun setupViews() {
		if (arguments != null) {
			imagePosition = requireArguments().getInt("image_position", 0)
			widthImage = requireArguments().getInt("width_image", 0)
			heightImage = requireArguments().getInt("height_image", 0)

			if (deal.value != null) {

				binding.messageErrorText.visibility = View.GONE
				binding.containerLayout.visibility = View.VISIBLE
			} else {
				binding.containerLayout.visibility = View.GONE
				showErrorDialog()
			}
		}
	}

	private fun setupListener() {
		// Back pops the NavController stack that newInstance stored.
		binding.backButton.setOnClickListener {
			navController.popBackStack()
		}
		// Keeps the absolute vertical scroll offset.
		binding.verticalScroll.setScrollViewListener { _, _, y, _, _ ->
			scrollY = Math.abs(y)
		}
		// Each of the three navigation buttons checks for a loaded dealId first, so taps before
		// the fetch completes do nothing, and each passes the whole deal as the "deal" extra.
		binding.sendLeadButton.setOnClickListener {
			if (deal.value.dealId != null) {
				sendEvent(MelreViaTracker.Event.VIEW_LEAD_FORM_DEAL_DETAILS)
				val intent = Intent(requireContext(), NewLeadActivity::class.java)
				intent.putExtra("deal", deal.value)
				startActivity(intent)
			}
		}
		binding.openDealershipButton.setOnClickListener {
			if (deal.value.dealId != null) {
				sendEvent(MelreViaTracker.Event.VIEW_LEAD_FORM_DEAL_DETAILS)
				val intent = Intent(requireContext(), NewDealershipsActivity::class.java)
				intent.putExtra("deal", deal.value)
				startActivity(intent)
			}
		}
		binding.financingSimulationButton.setOnClickListener {
			if (deal.value.dealId != null) {
				sendEvent(MelreViaTracker.Event.VIEW_FINANCING_FORM_DEAL_DETAILS)
				val intent = Intent(requireContext(), NewLeadActivity::class.java)
				// Opens the same NewLeadActivity as the lead button; the two differ only by the
				// key_from_financing extra and the tracking event.
				intent.putExtra("key_from_financing", true)
				intent.putExtra("deal", deal.value)
				startActivity(intent)
			}
		}
		binding.denunciateButton.setOnClickListener {
			setupDenunciateReasonsBottomSheet()
		}
		// The tracking event is sent before the dialling decision, even when no phone turns out to
		// be available.
		binding.callButton.setOnClickListener {
			sendViewPhoneEvent()
			checkWhereToCall()
		}
	}

	/**
	 * In the feirão application context, only the label "Ligar" is sent under FEIRAO_DEAL_DETAIL
	 * through the vararg overload; otherwise the full deal-detail phone event is sent.
	 */
	private fun sendViewPhoneEvent() {
		if ((activity?.application as MelreViaBaseApplication).isFeiraoMelreViaContext) {
			sendEvent("Ligar")
		} else {
			sendEvent(MelreViaTracker.Event.VIEW_PHONE_DEAL_DETAIlS)

		}
	}

	/**
	 * Null phones are dropped first. With two phones a chooser dialog opens, with one it dials
	 * directly, and with none it shows no_phone_registered, which is also shown if the direct dial
	 * throws.
	 */
	private fun checkWhereToCall() {
		val phones = Deal.getPhones(deal.value).filterNotNull().toTypedArray()
		if (phones != null && phones.isNotEmpty()) {
			if (phones.size > 1) {
				showSellerPhoneNumbersDialog(phones)
			} else {
				try {
					showActionDial(phones[0])
				} catch (e: Exception) {
					Toast.makeText(activity, getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show()
				}
			}
		} else {
			Toast.makeText(activity, getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show()
		}
	}

	/**
	 * The phone picked in the dialog goes through showActionDial, just like the single-phone case.
	 */
	private fun showSellerPhoneNumbersDialog(phoneNumbers: Array<String>) {
		val dialog = SellerPhoneNumbersDialog.newInstance(phoneNumbers)
		dialog.setOnPhoneChosenListener { phone -> showActionDial(phone) }
		dialog.show(childFragmentManager, "phones")
	}

	override fun changeTypeface() {
		FontHelper.changeTypeface(requireContext(), binding.financingLabel, FontHelper.FontName.ROBOTO_REGULAR)
	}

	/**
	 * Passes every result on to the image child fragment once it exists.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (dealImageFragment != null) {
			dealImageFragment!!.onActivityResult(requestCode, resultCode, data)
		}
	}

	/**
	 * The deal is fetched only while dealId is null, so coming back to a loaded screen does not
	 * refetch; a load that onSuccess skipped because the state was saved is retried here.
	 */
	override fun onResume() {
		LocalBroadcastManager.getInstance(requireContext()).registerReceiver(zoomBroadcastReceiver, IntentFilter("br.com.melrevia.androidapp.VIEW_PAGER_ITEM_CLICK_TAG"))
		if (deal.value.dealId == null) {
			getDeal()
		}
		super.onResume()
	}

	override fun onPause() {
		LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(zoomBroadcastReceiver)
		super.onPause()
	}

	override fun onDestroyView() {
		LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(changeViewPagerPosition)
		super.onDestroyView()
	}

	/**
	 * An empty number shows no_phone_registered; a device with no app able to handle the call
	 * intent shows call_failed.
	 */
	private fun showActionDial(phone: String) {
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(activity, getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show()
			return
		}
		val phoneIntent = IntentUtils.buildCallIntent(phone)
		try {
			startActivity(phoneIntent)
		} catch (e: ActivityNotFoundException) {
			Toast.makeText(activity, getString(R.string.call_failed), Toast.LENGTH_SHORT).show()
		}
	}

	/**
	 * The financing age limit is 20 unless the app configuration supplies maxYearsForFinancing.
	 */
	private fun buildDealLayout(deal: Deal) {
		binding.fixedBottom.visibility = View.VISIBLE
		var maxYearFinancing = 20
		if (activity != null) {
			val configuration = AppSingleton.getInstance(activity).configuration
			if (configuration != null) {
				maxYearFinancing = configuration.maxYearsForFinancing
			}
		}
		// Dealership sellers get only the dealership button. Other sellers get financing only when
		// offerFinancing is exactly true and the year check passes, so an offerFinancing of null
		// or false hides it.
		if (deal.sellerType == SellerType.DEALERSHIP.sellerType) {
			binding.sendLeadButton.visibility = View.GONE
			binding.financingSimulationButton.visibility = View.GONE
			binding.openDealershipButton.visibility = View.VISIBLE
		} else {
			binding.financingSimulationButton.visibility =
				if (deal.offerFinancing == true && deal.isYearFinacingAllowed(maxYearFinancing)) View.VISIBLE else View.GONE
		}
		// Created only once per fragment instance, so it keeps the image position read on the
		// first build.
		if (dealImageFragment == null) {
			dealImageFragment = NewDealImageFragment.newInstance(deal, imagePosition, widthImage, heightImage)
		}

		checkDealHasCallTracking()

		if (deal.hasDealSimulationEnabled) {
			binding.financingLabel.setText(R.string.financing_simulation)
		} else {
			binding.financingLabel.setText(R.string.financing_check)
		}
		// commitNow throws once state is saved, so the transaction runs only while that is still
		// allowed. The ad load below runs either way.
		// A copy the system rebuilt has no NavController to hand on, so it builds no child screens.
		if (isStateSafeForFragmentTransaction && ::navController.isInitialized) {
			transaction = childFragmentManager.beginTransaction()
			try {
				transaction
					.replace(R.id.dealImageLayout, dealImageFragment!!)
					.replace(R.id.dealInformationLayout, NewDealInformationFragment.newInstance(deal))
					.replace(R.id.dealEquipmentLayout, NewDealEquipmentFragment.newInstance(deal))
					.replace(R.id.dealAboutLayout, NewDealAboutVehicleFragment.newInstance(deal))
					.replace(R.id.modelsRecommendationsLayout, DealModelsRecommendationsFragmentKotlin.newInstance(deal.modelId ?: 0L, navController))

				// Entrega Fácil, tax banner, price comparison, actions and map are optional
				// sections; their containers are left untouched when the conditions fail.
				if (deal.hasDealEntregaFacilEnabled) {
					transaction.replace(R.id.dealEntregaFacilLayout, NewDealEntregaFacilFragment.newInstance(deal))
				}

				// With the deal's feirão flag on but the preference off, the tax banner is skipped
				// and the ad container is shown instead.
				if (deal.hasDealFeiraoEnabled && isFeiraoTaxEnabled
				) {
					transaction.replace(R.id.taxBannerLayout, DealTaxBannerFragment.newInstance(deal))
				} else {
					binding.adViewLayout.visibility = View.VISIBLE
				}
				// Price comparison is added only for sellers that are not dealerships.
				if (deal.sellerType != SellerType.DEALERSHIP.sellerType) {
					transaction.replace(R.id.comparisonLayout, PriceComparisonFragment.newInstance(deal))
				}
				// Actions, plus the map for PJ sellers, are added only when regionalGroupId is 0;
				// any other group id gets neither.
				if (deal.regionalGroupId == 0L) {
					transaction = transaction.replace(R.id.dealActionsLayout, NewDealActionsKotlinFragment.newInstance(deal, navController))
					if (deal.sellerType == SellerType.PJ.sellerType) {
						transaction.replace(R.id.dealMapLayout, NewDealMapFragment.newInstance(deal))
					}
				}

				transaction.replace(R.id.legalText_Layout, NewDealLegalTextFragment.newInstance())

				// commitNow runs synchronously, so every section fragment is attached before
				// runAdAsync starts.
				transaction.commitNow()

			} catch (e: IllegalArgumentException) {
				Log.e("NewDealFragmentKotlin", "Erro ao substituir o fragmento: ${e.message}")
				binding.containerLayout.visibility = View.GONE
				showErrorDialog()
				logFirebaseEvent("IllegalArgumentException", e.message)

				FirebaseCrashlytics.getInstance().recordException(e)

			} catch (e: Exception) {
				Log.e("NewDealFragmentKotlin", "Erro inesperado: ${e.message}")
				binding.containerLayout.visibility = View.GONE
				showErrorDialog()
				logFirebaseEvent("Exception", e.message)
				FirebaseCrashlytics.getInstance().recordException(e)
			}
		}
		// The ad load runs even when the child transaction was skipped or failed.
		runAdAsync()
	}

	/**
	 * Fragment and method keys are fixed strings; the message may be null when the exception had
	 * none.
	 */
	private fun logFirebaseEvent(errorType: String, errorMessage: String?) {
		val bundle = Bundle().apply {
			putString("error_type", errorType)
			putString("error_message", errorMessage)
			putString("fragment", "NewDealFragmentKotlin")
			putString("method", "buildDealLayout")
		}
		firebaseAnalytics.logEvent("fragment_error", bundle)
	}

	/**
	 * The dialog cannot be cancelled, so OK is the only way out, and it dismisses the dialog and
	 * pops the back stack.
	 */
	private fun showErrorDialog() {
		val builder = AlertDialog.Builder(requireContext())
		builder.setTitle("Erro")
		builder.setMessage("O anúncio pode não estar mais disponível.")
		builder.setPositiveButton("OK") { dialog, _ ->
			dialog.dismiss()
			navController.popBackStack()
		}
		builder.setCancelable(false)
		builder.show()
	}

	/**
	 * The call button shows only for deals with call tracking enabled.
	 */
	private fun checkDealHasCallTracking() {
		binding.callButton.visibility =
			if (deal.value != null && deal.value.hasDealCallTrackingEnabled) View.VISIBLE else View.GONE
	}

	/**
	 * Every label goes under the FEIRAO_DEAL_DETAIL event.
	 */
	private fun sendEvent(vararg label: String) {
		MelreViaTracker.sendEvent(
			activity, MelreViaTracker.Event.FEIRAO_DEAL_DETAIL, *label
		)
	}

	/**
	 * Sends the event with the deal's identifying and price fields; before a deal loads,
	 * dealId.toString() yields the text "null".
	 */
	private fun sendEvent(event: MelreViaTracker.Event) {
		MelreViaTracker.sendEvent(
			activity,
			event,
			deal.value.dealId.toString(),
			deal.value.dealerId,
			deal.value.regionalGroupId,
			deal.value.modelId,
			deal.value.trimId,
			deal.value.modelYear,
			deal.value.price,
			deal.value.sellerCity,
			deal.value.makeDescription,
			deal.value.trimDescription,
			deal.value.sellerCityDescription
		)
	}

	/**
	 * Captures the deal value at call time; later changes to deal are not seen by the task.
	 */
	private fun runAdAsync() {
		BannerLoaderAsyncTask(activity, binding.adViewLayout, deal.value).execute()
	}

	/**
	 * Reasons come from a comma-separated configuration string, and trailing empty items are
	 * dropped: "Spam,Vendido," gives two reasons, while "a,,b" keeps the empty middle one. A
	 * missing configuration, a null string or an empty string shows nothing.
	 */
	private fun setupDenunciateReasonsBottomSheet() {
		val appSingleton = AppSingleton.getInstance(context)
		val configuration = appSingleton.configuration
		if (configuration != null) {
			val reasonDealsDenunciate = configuration.denunciateDealReasons
			if (reasonDealsDenunciate != null) {
				if (reasonDealsDenunciate.isNotEmpty()) {
					val reasons = reasonDealsDenunciate.split(",".toRegex()).dropLastWhile { it.isEmpty() }
						.toTypedArray()
					if (reasons.isNotEmpty()) {
						showDenunciateDealReasonsBottomSheet(reasons.toList())
					}
				}
			}
		}
	}

	/**
	 * ACTION_SENDTO with a mailto: URI limits the chooser to email apps. For dealId 123 and reason
	 * "Spam", the subject is "[ID: 123] Spam - NÃO ALTERAR".
	 */
	private fun createEmail(denunciateReason: String) {
		val intent = Intent(Intent.ACTION_SENDTO)
		intent.data = Uri.parse("mailto:")
		intent.putExtra(
			Intent.EXTRA_EMAIL,
			arrayOf(getString(R.string.denunciate_email_recipient))
		)
		val emailSubject = String.format(
			"[ID: %d] %s - NÃO ALTERAR", deal.value.dealId, denunciateReason
		)
		intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
		intent.putExtra(
			Intent.EXTRA_TEXT, """
            ${getString(R.string.denunciate_email_body_link, deal.value.dealId)}
            
            ${getString(R.string.denunciate_email_body_header)}
            
            """.trimIndent()
		)
		// If no email client can be started, a long toast is shown instead.
		try {
			startActivity(
				Intent.createChooser(
					intent,
					getString(R.string.choose_email_client)
				)
			)
		} catch (ex: Exception) {
			Toast.makeText(
				context,
				R.string.not_found_email_app,
				Toast.LENGTH_LONG
			).show()
		}
	}

	/**
	 * Choosing a reason in the bottom sheet leads straight to createEmail.
	 */
	private fun showDenunciateDealReasonsBottomSheet(reasons: List<String>) {
		val dealReasonsFragment =
			DenunciateReasonsBottomSheet.newInstance(reasons)
		dealReasonsFragment.setOnDenunciateReasonsSelectedListener { denunciateReason: String ->
			createEmail(
				denunciateReason
			)
		}
		dealReasonsFragment.show(
			childFragmentManager,
			"denunciate_reasons_fragment"
		)
	}


	/**
	 * Opens the gallery only when the broadcast id matches the loaded dealId; broadcasts carrying
	 * another id, or no id (which reads as 0L), are ignored.
	 */
	private val zoomBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(
			context: Context,
			intent: Intent
		) {
			val imagePosition = intent.getIntExtra("image_position", 0)
			val id = intent.getLongExtra("id", 0L)
			val dealId = deal.value.dealId
			if (dealId != null && id == dealId) {
				val galleryIntent = Intent(requireContext(), DealImageGalleryActivity::class.java)
				galleryIntent.putExtra("deal", deal.value)
				galleryIntent.putExtra("image_position", imagePosition)
				startActivity(galleryIntent)
			}
		}
	}

	/**
	 * Forwards the position to the image fragment; it does nothing before buildDealLayout has
	 * created that fragment.
	 */
	private val changeViewPagerPosition: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(
			context: Context,
			intent: Intent
		) {
			val imagePosition = intent.getIntExtra("image_position", 0)
			dealImageFragment?.changePosition(imagePosition)
		}
	}

	/**
	 * A user counts as logged in when a non-empty token is stored; it is recomputed on every read.
	 */
	private val isUserLogged: Boolean
		get() {
			val preferencesHelper = PreferencesHelper(requireContext())
			return (preferencesHelper.encryptedPrefs
				.getString("key_user_token", "") ?: "")
				.isNotEmpty()
		}

	/**
	 * The progress indicator is shown first. If the services or the call are null, no request is
	 * made and the indicator stays visible.
	 */
	private fun runDealWorker(dealId: Long) {
		binding.progress.visibility = View.VISIBLE
		val searchServices: SearchServices? = RestServices.getSearchServices()
		if (searchServices != null) {
			val call = searchServices.getDeal(dealId)
			if (call != null) {
				call.enqueue(object : CustomCallback<Deal>() {
					override fun onSuccess(
						body: Deal?,
						response: Response<*>
					) {
						// If the fragment is leaving or its state is saved, child fragment
						// transactions cannot run, so the deal is left unloaded and the next
						// onResume fetches it again.
						if (isStateSafeForFragmentTransaction) {
							binding.progress.visibility = View.GONE
							binding.messageErrorText.visibility = View.GONE
							binding.containerLayout.visibility = View.VISIBLE
							// A null body is stored, and recorded as seen, as an empty Deal.
							deal.value = body ?: Deal()
							LastDealsSeenHelper.add(body ?: Deal())
							buildDealLayout(deal.value)
						} else {
							binding.progress.visibility = View.GONE
							binding.containerLayout.visibility = View.GONE
						}
					}

					// Returns early once the fragment is no longer added, so the view and dialog
					// code below never runs against a detached fragment.
					override fun onError(errorResponse: ErrorResponse) {
						if (!isAdded) return
						binding.progress.visibility = View.GONE
						binding.containerLayout.visibility = View.GONE
						showErrorDialog()
					}
				})
			}
		}
	}

	/**
	 * activity != null is checked before requireActivity, which would otherwise throw on a null
	 * activity.
	 */
	private val isStateSafeForFragmentTransaction: Boolean
		get() = !isRemoving && !isDetached && activity != null && !requireActivity().isFinishing && !parentFragmentManager.isStateSaved

	/**
	 * Holds only weak references to the activity and container, so a pending task does not keep
	 * them alive after the screen closes; the ad view is created in onPostExecute.
	 */
	class BannerLoaderAsyncTask(
		activity: FragmentActivity?,
		frameAdView: FrameLayout?,
		private val deal: Deal?
	) :
		AsyncTask<Void?, Void?, AdManagerAdRequest?>() {
		private val activityReference: WeakReference<FragmentActivity?>
		private val frameAdViewReference: WeakReference<FrameLayout?>

		/**
		 * Builds the segmented request off the main thread; it returns null if the activity has
		 * already been collected.
		 */
		override fun doInBackground(vararg params: Void?): AdManagerAdRequest? {
			val activity = activityReference.get()
			if (activity != null) {
				return PublisherAdUtil.getPublisherAdRequestWithDealSegmentation(activity, deal)
			}
			return null
		}

		override fun onPostExecute(request: AdManagerAdRequest?) {
			val activity = activityReference.get()
			val frameAdView = frameAdViewReference.get()
			// The ad is attached only if the activity and container both survived and a request
			// was built.
			if (activity != null && !activity.isFinishing && request != null && frameAdView != null) {
				val adView = PublisherAdUtil.createAdView(
					activity,
					PublisherAdUtil.AdType.DEAL_OVERVIEW,
					PublisherAdUtil.AdDivIdType.MINI_1,
					PublisherAdUtil.getAdaptiveBanner(activity)
				)
				try {
					adView.loadAd(request)
					if (adView.parent != null) {
						frameAdView.removeView(adView)
					}
					frameAdView.addView(adView)
				} catch (e: OutOfMemoryError) {
					e.printStackTrace()
				}
			}
		}

		init {
			activityReference =
				WeakReference(activity)
			frameAdViewReference =
				WeakReference(frameAdView)
		}
	}

	/**
	 * Set by newInstance. It receives the deal id and the wanted state, and the isFavorite of the
	 * returned FavoriteAction drives the menu.
	 */
	lateinit var onFavorite: suspend (id: Long, isFavorite: Boolean) -> FavoriteAction
	companion object {
		/**
		 * Pulls "dealId", "lastDealSeen" and "isFavorite" from the previous entry's
		 * SavedStateHandle. For example, dealId=123 and isFavorite=true give arguments deal=123
		 * and a menu that starts checked; a missing dealId is stored as 0L.
		 */
		fun newInstance(
			navController: NavController,
			onFavorite: suspend (id: Long, isFavorite: Boolean) -> FavoriteAction,
		): NewDealFragmentKotlin {

			val parentBackStack = navController.previousBackStackEntry
			val dealId = parentBackStack?.savedStateHandle?.get<Long>("dealId")
			val lastDealSeen = parentBackStack?.savedStateHandle?.get<LastDealSeen>("lastDealSeen")
			val dealSeen = lastDealSeen?.toDeal()
			val isFavorite = parentBackStack?.savedStateHandle?.get<Boolean>("isFavorite")

			return NewDealFragmentKotlin().apply {
				this.navController = navController
				this.onFavorite = onFavorite
				this.isFavoriteItem.value = isFavorite ?: false
				dealSeen?.let { this.dealInput = it }
				this.arguments = Bundle().apply {
					putLong("deal", dealId ?: 0L)
				}
			}
		}
	}
}
