/*
 * Drives a favorite-deals screen. It loads the user's favorite deals, adds and removes favorites
 * through three use cases, and reports each step through one shared screen-state flow. Each
 * request collects a use case flow in viewModelScope and maps LOADING, SUCCESS and ERROR to screen
 * states, ignoring other statuses. The suspend entry points start an add or remove, keep that job
 * in wishListJob, join it, then reload the list for a callback.
 */
package br.com.melrevia.home.wishlist

import android.os.Bundle
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.data.firebase.FirebaseManager
import br.com.melrevia.data.firebase.RemoteConfigType
import br.com.melrevia.domain.Resource
import br.com.melrevia.domain.entity.FavoriteAction
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.domain.usecase.FavoriteDealUseCase
import br.com.melrevia.domain.usecase.GetFavoriteDealsUseCase
import br.com.melrevia.domain.usecase.RemoveFavoriteDealUseCase
import br.com.melrevia.searchpfandroid.core.data.models.ResponseFavoriteFuncState
import br.com.melrevia.searchpfandroid.core.data.models.ReturnFavoriteFunc
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FavoriteDealsViewModel @Inject constructor(
    private val favoriteDealUseCase: FavoriteDealUseCase,
    private val removeFavoriteDealUseCase: RemoveFavoriteDealUseCase,
    private val getFavoriteDealsUseCase: GetFavoriteDealsUseCase,
    private val firebaseManager: FirebaseManager,
    @Named("encrypted") private val encryptedSharedPreferences: SharedPreferences
) : ViewModel() {
    /**
     * Latest loaded deals as Compose state. getFavoriteDeals and updateWishList replace it, and a
     * response without data sets it to an empty list.
     */
    val myFavoriteDeals = mutableStateOf<List<FavoriteDeal>>(listOf())

    /**
     * Backing flow for screenState. It starts at Loading, and every request path and login check
     * writes to it, so the last writer wins.
     */
    private val screenAction = MutableStateFlow<FavoriteDealsScreenState>(FavoriteDealsScreenState.Loading)
    val screenState: StateFlow<FavoriteDealsScreenState> = screenAction.asStateFlow()

    /**
     * Result slot returned by favoriteFunc. It starts as Error and is overwritten by the add or
     * remove job on SUCCESS or ERROR.
     */
    private val favoriteFunc = mutableStateOf(ReturnFavoriteFunc(ResponseFavoriteFuncState.Error))

    /**
     * Result slot returned by favoriteAction. It starts as not favorited.
     */
    private val favoriteAction = mutableStateOf(FavoriteAction(false))

    /**
     * Most recent add or remove coroutine, kept so the suspend entry points can join it. Each new
     * add or remove replaces it.
     */
    private var wishListJob: Job? = null

    /**
     * With no stored token it sets UserNotLogged and sends no request. Otherwise it stores the
     * deal list only on SUCCESS.
     */
    fun getFavoriteDeals() {
        if (!isUserLogged()) {
            screenAction.value = FavoriteDealsScreenState.UserNotLogged
        } else {
            viewModelScope.launch {
                getFavoriteDealsUseCase.invoke().collect { response ->
                    when (response.status) {
                        Resource.Status.LOADING -> {
                            screenAction.value = FavoriteDealsScreenState.Loading

                        }
                        Resource.Status.SUCCESS -> {
                            // A null body yields an empty list, so the screen shows Success with
                            // no deals rather than Error.
                            myFavoriteDeals.value = response.data?.deals ?: listOf()
                            screenAction.value = FavoriteDealsScreenState.Success
                        }
                        Resource.Status.ERROR -> {
                            screenAction.value = FavoriteDealsScreenState.Error
                        }

                        else -> Unit
                    }

                }
            }
        }
    }


    /**
     * Drives screen state only. Unlike addToWishList it touches no caller list or result slot, and
     * it skips the login check.
     */
    fun favoriteDeal(dealId: Long) {
        viewModelScope.launch {
            favoriteDealUseCase.invoke(dealId).collect { response ->
                when (response.status) {
                    Resource.Status.LOADING -> {
                        screenAction.value = FavoriteDealsScreenState.FavoriteDealLoading
                    }
                    Resource.Status.SUCCESS -> {
                        screenAction.value = FavoriteDealsScreenState.FavoriteDealSuccess
                    }
                    Resource.Status.ERROR -> {
                        screenAction.value = FavoriteDealsScreenState.FavoriteDealError
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Removal counterpart of favoriteDeal, with its own three Remove states.
     */
    fun removeFavoriteDeal(dealId: Long) {
        viewModelScope.launch {
            removeFavoriteDealUseCase.invoke(dealId).collect { response ->
                when (response.status) {
                    Resource.Status.LOADING -> {
                        screenAction.value = FavoriteDealsScreenState.RemoveFavoriteDealLoading
                    }
                    Resource.Status.SUCCESS -> {
                        screenAction.value = FavoriteDealsScreenState.RemoveFavoriteDealSuccess
                    }
                    Resource.Status.ERROR -> {
                        screenAction.value = FavoriteDealsScreenState.RemoveFavoriteDealError
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Hands the fetched URL straight to completion. FirebaseManager decides when completion runs.
     */
    fun fetchUrlFromFirebaseRemoteConfig(type: RemoteConfigType, completion: (String) -> Unit) {
        firebaseManager.fetchUrlFromRemoteConfig(type) { url ->
            completion(url)
        }
    }

    /**
     * When logged in, a successful add returns true and a successful remove returns false. A
     * failed request returns the state before the change. When logged out, it sends no request and
     * returns false.
     */
    suspend fun favoriteAction(
        dealId: Long,
        isFavorite: Boolean,
        wishList: MutableList<String>,
        wishListFunc: (List<FavoriteDeal>) -> Unit
    ): FavoriteAction {
        if (isUserLogged()) {
            if (isFavorite) {
                addToWishList(dealId, wishList)
            } else {
                removeFromWishList(dealId, wishList)
            }
        } else {
            favoriteAction.value = FavoriteAction(false)
        }
        // Wait for the add/remove request to finish before refreshing the list
        wishListJob?.join()
        // Launched, not awaited, so wishListFunc gets the reloaded list after this method has
        // returned.
        updateWishList(wishListFunc)
        // addToWishList and removeFromWishList launch their requests and keep the job, so this
        // returns the favoriteAction state set by the finished response.
        return favoriteAction.value
    }

    /**
     * Same flow as favoriteAction but reports through ReturnFavoriteFunc: Success(true) after an
     * add and Success(false) after a remove. A failed request gives Error. Being logged out also
     * gives Error and switches the screen to UserNotLogged.
     */
    suspend fun favoriteFunc(
        dealId: Long,
        isFavorite: Boolean,
        wishList: MutableList<String>,
        wishListFunc: (List<FavoriteDeal>) -> Unit
    ): ReturnFavoriteFunc  {
        if (isUserLogged()) {
            if (isFavorite) {
                addToWishList(dealId, wishList, false)
            } else {
                removeFromWishList(dealId, wishList, false)
            }
        } else {
            favoriteFunc.value = ReturnFavoriteFunc(ResponseFavoriteFuncState.Error)
            screenAction.value = FavoriteDealsScreenState.UserNotLogged
        }
        // Same wait as in favoriteAction, so the returned favoriteFunc value reflects the
        // finished response.
        wishListJob?.join()
        updateWishList(wishListFunc)
        return favoriteFunc.value
    }

    /**
     * Ignores the status. Every emission replaces myFavoriteDeals and calls completion, and an
     * emission without data hands completion an empty list.
     */
    private fun updateWishList(completion: (List<FavoriteDeal>) -> Unit) {
        viewModelScope.launch {
            getFavoriteDealsUseCase.invoke().collect { response ->
                myFavoriteDeals.value = response.data?.deals ?: listOf()
                completion(myFavoriteDeals.value)
            }
        }
    }

    /**
     * isTypeAction picks the state holder: true writes favoriteAction, false writes favoriteFunc.
     * The caller's list changes only on SUCCESS, from inside the launched coroutine, so it may
     * still be unchanged when the caller resumes.
     */
    private fun addToWishList(
        dealId: Long,
        wishList: MutableList<String>,
        isTypeAction: Boolean = true
    ) {
        wishListJob = viewModelScope.launch {
            favoriteDealUseCase.invoke(dealId).collect { response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        // The id is stored as text, so dealId 42 adds "42". Nothing checks for an
                        // existing entry, so a repeated success adds a second "42".
                        wishList.add(dealId.toString())
                        if (isTypeAction) {
                            favoriteAction.value = FavoriteAction(true)
                        } else {
                            favoriteFunc.value = ReturnFavoriteFunc(ResponseFavoriteFuncState.Success(true))
                        }
                    }

                    Resource.Status.ERROR -> {
                        if (isTypeAction) {
                            favoriteAction.value = FavoriteAction(false)
                        } else {
                            favoriteFunc.value = ReturnFavoriteFunc(ResponseFavoriteFuncState.Error)
                        }
                    }


                    else -> Unit
                }
            }
        }
    }

    /**
     * Removal counterpart of addToWishList, and isTypeAction picks the result slot the same way.
     */
    private fun removeFromWishList(dealId: Long, wishList: MutableList<String>, isTypeAction: Boolean = true) {
        wishListJob = viewModelScope.launch {
            removeFavoriteDealUseCase.invoke(dealId).collect { response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        // For dealId 42 this removes only the first "42". If there is no such
                        // entry, the list stays unchanged.
                        wishList.remove(dealId.toString())
                        if (isTypeAction) {
                            favoriteAction.value = FavoriteAction(false)
                        } else {
                            favoriteFunc.value = ReturnFavoriteFunc(ResponseFavoriteFuncState.Success(false))
                        }
                    }

                    // A failed removal leaves the deal favorited, so the action slot reports true.
                    Resource.Status.ERROR -> {

                        if (isTypeAction) {
                            favoriteAction.value = FavoriteAction(true)
                        } else {
                            favoriteFunc.value = ReturnFavoriteFunc(ResponseFavoriteFuncState.Error)
                        }
                    }


                    else -> Unit

                }
            }

        }
    }

    /**
     * A missing or empty token means logged out. No other check is made on the token.
     */
    fun isUserLogged(): Boolean {
        val platformKeyToken = encryptedSharedPreferences.getString("key_user_token", "")
        return !platformKeyToken.isNullOrEmpty()
    }

    /**
     * Logs a navigation_click event, with each of the four arguments stored under its own
     * parameter name.
     */
    fun sendFirebaseBundle(
        flow: String,
        location: String,
        text: String,
        section: String
    ) {
        val bundle =
            Bundle().apply {
                putString("flow", flow)
                putString("location", location)
                putString("text", text)
                putString("section", section)
            }
        firebaseManager.sendFirebaseEvent("navigation_click", bundle)
    }

    /**
     * Sends the caller's bundle unchanged as a screen_view event.
     */
    fun sendScreenNameEvent(
        bundle: Bundle
    ) {
        firebaseManager.sendFirebaseEvent(
            "screen_view",
            bundle
        )
    }
}
