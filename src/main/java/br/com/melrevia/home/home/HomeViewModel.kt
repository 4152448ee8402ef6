/*
 * Holds the home screen's Compose state and maps the favourite-deal use cases' Resource flows onto
 * HomeScreenState values, alongside Firebase analytics and remote-config helpers. Loading, adding
 * and removing favourites each launch in viewModelScope, collect their flow and write the same
 * homeScreenState, so whichever flow emits last decides what the screen shows. checkFavoritesDeals
 * parses a JSON list of recently seen deals and fetches favourites only when that list is
 * non-empty and a user token is stored in the encrypted preferences, which isUserLogged reads. The
 * event methods wrap their fields in a Bundle for FirebaseManager.
 */
package br.com.melrevia.home.home

import android.content.SharedPreferences
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.data.firebase.FirebaseManager
import br.com.melrevia.data.firebase.RemoteConfigType
import br.com.melrevia.domain.Resource
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.domain.entity.LastDealSeen
import br.com.melrevia.domain.usecase.FavoriteDealUseCase
import br.com.melrevia.domain.usecase.GetFavoriteDealsUseCase
import br.com.melrevia.domain.usecase.RemoveFavoriteDealUseCase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val favoriteDealUseCase: FavoriteDealUseCase,
    private val removeFavoriteDealUseCase: RemoveFavoriteDealUseCase,
    private val getFavoriteDealsUseCase: GetFavoriteDealsUseCase,
    private val firebaseManager: FirebaseManager,
    @Named("encrypted") private val encryptedSharedPreferences: SharedPreferences,
) : ViewModel() {
    /**
     * Replaced as a whole on each successful fetch, and cleared by checkHasUserError when no token
     * is stored.
     */
    var favoriteDeals = mutableStateOf(listOf<FavoriteDeal>())
        private set

    /**
     * Starts as Loading and is written by every favourite flow, by checkFavoritesDeals and by
     * setHomeScreenState.
     */
    var homeScreenState = mutableStateOf<HomeScreenState>(HomeScreenState.Loading)
        private set

    var lastDealsSeen = mutableStateOf(listOf<LastDealSeen>())
        private set

    val feiraoSop = "-fvi_11484.1"

    /**
     * With emit false, LOADING leaves the current state alone, so a fetch started from
     * checkFavoritesDeals does not switch the screen back to Loading; SUCCESS and ERROR still
     * update it.
     */
    fun getFavoriteDeals(emit: Boolean = true) {
        viewModelScope.launch {
            getFavoriteDealsUseCase.invoke().collect { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> if (emit) homeScreenState.value =
                        HomeScreenState.Loading

                    Resource.Status.SUCCESS -> {
                        // A missing payload becomes an empty list, so favoriteDeals never holds
                        // null.
                        favoriteDeals.value = resource.data?.deals ?: emptyList()
                        homeScreenState.value = HomeScreenState.Success
                    }

                    Resource.Status.ERROR -> homeScreenState.value = HomeScreenState.Error
                    else -> {}
                }
            }
        }
    }

    /**
     * Only homeScreenState changes here; favoriteDeals keeps its old contents until a later fetch
     * replaces them.
     */
    fun favoriteDeal(dealId: Long) {
        viewModelScope.launch {
            favoriteDealUseCase.invoke(dealId).collect { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> homeScreenState.value =
                        HomeScreenState.FavoriteDealLoading

                    Resource.Status.SUCCESS -> homeScreenState.value =
                        HomeScreenState.FavoriteDealSuccess

                    Resource.Status.ERROR -> homeScreenState.value =
                        HomeScreenState.FavoriteDealError

                    else -> {}
                }
            }
        }
    }

    /**
     * Mirrors favoriteDeal with its own Remove states, so the screen can tell a failed removal
     * from a failed add.
     */
    fun removeFavoriteDeal(dealId: Long) {
        viewModelScope.launch {
            removeFavoriteDealUseCase.invoke(dealId).collect { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> homeScreenState.value =
                        HomeScreenState.RemoveFavoriteDealLoading

                    Resource.Status.SUCCESS -> homeScreenState.value =
                        HomeScreenState.RemoveFavoriteDealSuccess

                    Resource.Status.ERROR -> homeScreenState.value =
                        HomeScreenState.RemoveFavoriteDealError

                    else -> {}
                }
            }
        }
    }

    fun fetchUrlFromFirebaseRemoteConfig(
        type: RemoteConfigType,
        completion: (String) -> Unit,
    ) {
        firebaseManager.fetchUrlFromRemoteConfig(type) { url ->
            completion(url)
        }
    }

    /**
     * Traced cases: an empty string gives Success without parsing; "[]" parses to an empty list
     * and gives Success without a fetch; a non-empty list with a stored token starts
     * getFavoriteDeals(false), which sets the final state.
     */
    fun checkFavoritesDeals(lastDealsSeenJson: String) {
        if (lastDealsSeenJson.isEmpty()) {
            homeScreenState.value = HomeScreenState.Success
        } else {
            try {
                val lastDealsSeenList =
                    Gson().fromJson<List<LastDealSeen>>(
                        lastDealsSeenJson,
                        object : TypeToken<List<LastDealSeen>>() {}.type
                    )
                // Gson can return null, for example for the JSON literal null, and that case ends
                // in Error.
                lastDealsSeenList?.let { dealsList ->
                    lastDealsSeen.value = dealsList
                    if (lastDealsSeen.value.isNotEmpty() && isUserLogged()) {
                        getFavoriteDeals(false)
                    } else {
                        homeScreenState.value = HomeScreenState.Success
                    }
                } ?: kotlin.run {
                    homeScreenState.value = HomeScreenState.Error
                }
            } catch (e: JsonSyntaxException) {
                e.message?.let { message ->
                    logErrorToFirebase("checkFavoritesDeals", message)
                }
                homeScreenState.value = HomeScreenState.Error
            }
        }
    }

    /**
     * Packs the event name and message under fixed keys and sends them as an "error_log" event.
     */
    private fun logErrorToFirebase(event: String, message: String) {
        val bundle = Bundle().apply {
            putString("event", event)
            putString("message", message)
        }
        firebaseManager.sendFirebaseEvent("error_log", bundle)
    }

    fun sendScreenNameEvent(bundle: Bundle) {
        firebaseManager.sendFirebaseEvent("screen_view", bundle)
    }

    fun sendFirebaseBundle(
        flow: String,
        location: String,
        section: String,
        text: String? = null,
        index: Int? = null,
        itemListName: String? = null,
        items: Map<String, String>? = null,
    ) {
        // Optional values are put only when non-null, so absent fields are left out of the Bundle
        // instead of being stored as null.
        val bundle = Bundle().apply {
            putString("flow", flow)
            putString("location", location)
            putString("section", section)
            text?.let { putString("text", it) }
            index?.let { putInt("index", it) }
            itemListName?.let { putString("item_list_name", it) }
            // The map is copied into a HashMap because putSerializable needs a Serializable value
            // and the Map interface is not one.
            items?.let { putSerializable("items", HashMap(it)) }
        }
        firebaseManager.sendFirebaseEvent("navigation_click", bundle)
    }

    fun isUserLogged(): Boolean {
        // A missing or null value falls back to an empty string, so any non-empty stored token
        // counts as logged in; the token itself is not checked.
        return (encryptedSharedPreferences.getString(
            "key_user_token",
            ""
        ) ?: "").isNotEmpty()
    }

    /**
     * After a login the favourites are fetched again and handed on, so the caller's wishlist
     * matches the logged user's.
     */
    fun reloadDealsAfterLog(onReloaded: (List<FavoriteDeal>) -> Unit) {
        // Without a token, onReloaded is never called.
        if (!isUserLogged()) return
        viewModelScope.launch {
            // Only SUCCESS emissions are handled: LOADING and ERROR leave homeScreenState
            // untouched, and onReloaded runs once for each SUCCESS the flow emits.
            getFavoriteDealsUseCase.invoke().collect { resource ->
                if (resource.status == Resource.Status.SUCCESS) {
                    favoriteDeals.value = resource.data?.deals ?: emptyList()
                    onReloaded(favoriteDeals.value)
                }
            }
        }
    }

    /**
     * Without a logged user the favourites of the previous session are dropped.
     */
    fun checkHasUserError() {
        if (!isUserLogged()) favoriteDeals.value = emptyList()
    }

    fun setHomeScreenState(state: HomeScreenState) {
        homeScreenState.value = state
    }

    /**
     * Returns an empty string when no name is saved or the stored value is null.
     */
    fun getUser(): String =
        encryptedSharedPreferences.getString("logged_user_name_saved", "").orEmpty()

    fun goToChat(url: String, navController: NavController, user: String) {
        OpenUrlInWebView(navController).invoke(url)
    }

    fun goToWhatsapp(context: Context) {
        try {
            // Opens the link with ACTION_VIEW, so whichever installed app can handle it receives
            // it.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/")))
        } catch (e: ActivityNotFoundException) {
            e.message?.let { logErrorToFirebase("goToWhatsapp", it) }
        }
    }

    fun sendFirebaseEventApp(bundle: Bundle) {
        firebaseManager.sendFirebaseEvent("app_event", bundle)
    }

}
