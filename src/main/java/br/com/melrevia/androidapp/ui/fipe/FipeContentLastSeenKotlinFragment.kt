/*
 * Shows a horizontally snapping list of recently viewed price-table entries. Stored entries are
 * loaded when the view is created, and single new entries arrive by local broadcast. A click
 * converts the tapped entry to FipeKbbData and passes it to the callback given to newInstance. The
 * fragment must be built through newInstance, because navController and onOpenFipeDetails are
 * lateinit and are only assigned there. The root layout is hidden when there is nothing to show
 * and made visible whenever entries are added.
 */
package br.com.melrevia.androidapp.ui.fipe

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.analytics.MelreViaTracker
import br.com.melrevia.androidapp.app.database.LastFipeSeen
import br.com.melrevia.androidapp.app.database.helper.LastFipeSeenHelper
import br.com.melrevia.androidapp.app.database.mapper.ToFipeKbbData
import br.com.melrevia.androidapp.model.FipeKbbData
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.adapter.LastFipeSeenAdapter
import br.com.melrevia.androidapp.util.ItemClickSupport
import br.com.melrevia.androidapp.util.LogUtil

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class FipeContentLastSeenKotlinFragment : BaseFragment() {

    private lateinit var lastFipeSeenRecycler: RecyclerView
    private lateinit var lastFipeSeenAdapter: LastFipeSeenAdapter
    private lateinit var lastFipeSeenLayout: ConstraintLayout
    private lateinit var navController: NavController
    /**
     * Invoked from the item click handler with the converted entry. It is assigned only in
     * newInstance.
     */
    private lateinit var onOpenFipeDetails: (fipe: FipeKbbData) -> Unit

    /**
     * Handles broadcasts for the ADD_LAST_FIPE_SEEN action. An intent without the extra yields
     * null, which updateLastFipeSeenRecycler ignores.
     */
    private val mAddFipeToLastFipeSeenReceiver: BroadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val fipe: LastFipeSeen? = intent.getParcelableExtra("key_last_fipe_seen")
                    updateLastFipeSeenRecycler(fipe)
                }
            }

    override fun getScreenName(): String {
        return ""
    }

    override fun hasTrackScreenName(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_fipe_content_last_fipe_seen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(view)
    }

    override fun onResume() {
        super.onResume()
        // Registers only when an activity is attached. The receiver stays registered until
        // onDestroy, not just while the fragment is resumed.
        activity?.let { registerReceiverWhenSeeFipeDetails(it) }
    }

    override fun onDestroy() {
        activity?.let { unregisterReceiverWhenSeeFipeDetails(it) }
        super.onDestroy()
    }

    private fun setupViews(view: View) {
        lastFipeSeenRecycler = view.findViewById(R.id.lastFipesSeenRecycler)
        lastFipeSeenLayout = view.findViewById(R.id.lastFipeSeenRootLayout)
        // The order matters: the adapter must be created before getLastFipeSeen, because
        // addNewFipeToLastFipeSeenRecycler writes to lastFipeSeenAdapter.
        setupLastFipeSeenRecycler()
        getLastFipeSeen()
    }

    private fun setupLastFipeSeenRecycler() {
        lastFipeSeenRecycler.setHasFixedSize(true)
        // Stops this list from passing its scrolling to an enclosing nested-scrolling parent.
        ViewCompat.setNestedScrollingEnabled(lastFipeSeenRecycler, false)
        // After a fling, the nearest item's start edge is aligned with the list's start edge.
        val snapHelper: SnapHelper = GravitySnapHelper(Gravity.START)
        snapHelper.attachToRecyclerView(lastFipeSeenRecycler)
        lastFipeSeenAdapter = LastFipeSeenAdapter()
        lastFipeSeenRecycler.adapter = lastFipeSeenAdapter
        ItemClickSupport.addTo(lastFipeSeenRecycler)
                .setOnItemClickListener { _, position, _ ->
                    try {
                        goToLastFipeSeenDetails(lastFipeSeenAdapter.fipes, position)
                    } catch (e: Exception) {
                        LogUtil.logError(requireContext(), "Exception $e")
                    }
                }
    }

    private fun getLastFipeSeen() {
        val fipe: MutableList<LastFipeSeen?>? = LastFipeSeenHelper.get()
        // A null list and an empty list both hide the whole section.
        if (!fipe.isNullOrEmpty()) {
            addNewFipeToLastFipeSeenRecycler(fipe)
        } else {
            lastFipeSeenLayout.visibility = View.GONE
        }
    }

    private fun addNewFipeToLastFipeSeenRecycler(fipe: MutableList<LastFipeSeen?>?) {
        // This repeats the caller's check, so the method hides the layout by itself when it is
        // given nothing.
        if (fipe.isNullOrEmpty()) {
            lastFipeSeenLayout.visibility = View.GONE
            return
        }
        lastFipeSeenAdapter.addFipes(fipe)
        lastFipeSeenLayout.visibility = View.VISIBLE
        // Brings the first item back into view after the list changes.
        lastFipeSeenRecycler.smoothScrollToPosition(0)
    }

    private fun goToLastFipeSeenDetails(lastFipeSeen: MutableList<LastFipeSeen?>, position: Int) {
        MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.FIPE_LAST_FIPES_SEEN)
        // The position indexes the adapter's own list, so it must match the displayed order. A
        // null element is passed to convert as it is.
        val dataToSend: FipeKbbData = ToFipeKbbData.convert(lastFipeSeen[position])
        onOpenFipeDetails(dataToSend)
    }

    private fun registerReceiverWhenSeeFipeDetails(context: Context) {
        // Removing the receiver first means repeated onResume calls never register it twice.
        // LocalBroadcastManager ignores the removal of a receiver it does not hold.
        unregisterReceiverWhenSeeFipeDetails(context)
        LocalBroadcastManager.getInstance(context).registerReceiver(
                mAddFipeToLastFipeSeenReceiver,
                IntentFilter("br.com.melrevia.androidapp.ADD_LAST_FIPE_SEEN_TAG")
        )
    }

    private fun unregisterReceiverWhenSeeFipeDetails(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mAddFipeToLastFipeSeenReceiver)
    }

    private fun updateLastFipeSeenRecycler(fipe: LastFipeSeen?) {
        if (fipe == null) return
        lastFipeSeenAdapter.addFipe(fipe)
        lastFipeSeenLayout.visibility = View.VISIBLE
        lastFipeSeenRecycler.smoothScrollToPosition(0)
    }

    companion object {
        fun newInstance(
            navController: NavController,
            onOpenDetails: (fipe: FipeKbbData) -> Unit
        ): FipeContentLastSeenKotlinFragment {
            // Both values are kept only on this instance and not in its arguments Bundle.
            val instance = FipeContentLastSeenKotlinFragment()
            instance.navController = navController
            instance.onOpenFipeDetails = onOpenDetails
            return instance;
        }
    }
}
