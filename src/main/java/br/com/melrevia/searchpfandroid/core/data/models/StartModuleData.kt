/*
 * Carries what a module needs at start: which buttons to show, the starting route strings,
 * Firebase event and screen callbacks, and a Compose state of wish-list ids that callers read and
 * update.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.google.gson.annotations.SerializedName

/**
 * Besides plain flags and strings, it holds a live NavHostController and a suspend favorite
 * callback that takes an item id and an authentication flag, so that callback can only be called
 * from a coroutine.
 */
data class StartModuleData(
    @SerializedName("isShowFinancingButton")
    val isShowFinancingButton: Boolean,
    @SerializedName("isShowCallTrackingButton")
    val isShowCallTrackingButton: Boolean,
    @SerializedName("isShowEntregaFacil")
    val isShowEntregaFacil: Boolean,
    @SerializedName("startRouteLeaf")
    val startRouteLeaf: String,
    @SerializedName("route")
    val route: String,
    @SerializedName("sendFirebaseEvent")
    val sendFirebaseEvent: (event: String, data: Bundle) -> Unit,
    @SerializedName("sendFirebaseEventScreen")
    val sendFirebaseEventScreen: (screen: String) -> Unit,
    @SerializedName("wishListId")
    val wishListId: MutableState<List<String>>,
    @SerializedName("navController")
    val navController: NavHostController,
    @SerializedName("favoriteFunc")
    val favoriteFunc: (suspend (id: Long, isAuthenticated: Boolean) -> ReturnFavoriteFunc)
)
