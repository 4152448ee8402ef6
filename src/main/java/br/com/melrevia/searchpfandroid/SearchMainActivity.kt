/*
 * Starts a self-contained host for the search module: it initializes Mobile Ads, sets the window
 * to resize for the soft keyboard, and composes SearchHostScreens inside IdsTheme and a Surface.
 * The module's inputs are built here with fixed display flags, analytics callbacks that do
 * nothing, a remembered wish-list state and a favorite function that only records ids in that
 * state.
 */
package br.com.melrevia.searchpfandroid

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import br.com.melrevia.ids.ui.theme.IdsTheme
import br.com.melrevia.searchpfandroid.core.data.models.ResponseFavoriteFuncState
import br.com.melrevia.searchpfandroid.core.data.models.ReturnFavoriteFunc
import br.com.melrevia.searchpfandroid.core.data.models.StartModuleData
import br.com.melrevia.searchpfandroid.ui.navigation.SearchHostScreens
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.delay

class SearchMainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the Mobile Ads SDK before any content is set; the empty lambda ignores the
        // initialization-complete callback.
        MobileAds.initialize(this) {}

        // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, so the composed
        // layout is resized rather than overlapped.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setContent {
            val navController = rememberNavController()
            // remember keeps this same MutableState across recompositions; the list starts empty
            // and is shared by the favorite function and StartModuleData.
            val wishListId: MutableState<List<String>> = remember { mutableStateOf(listOf()) }

            IdsTheme {
                Surface {
                    // Keyed on wishListId, which is itself remembered, so the lambda is built once
                    // and reused. Example: calling it with (42, true) waits 500 ms, turns the list
                    // [] into ["42"] and returns Success(true).
                    val fakeFavoriteState = remember<suspend (Long, Boolean) -> ReturnFavoriteFunc>(wishListId) {
                        { id, isFav ->
                            delay(500)
                            // Appends for either value of isFav and never removes, so calling
                            // twice with the same id lists it twice.
                            wishListId.value = wishListId.value + id.toString()
                            ReturnFavoriteFunc(
                                response = ResponseFavoriteFuncState.Success(isFav)
                            )
                        }
                    }

                    // StartModuleData hands the nav controller, the wish list and the favorite
                    // function on to SearchHostScreens; startRouteLeaf and route are fixed strings
                    // here.
                    SearchHostScreens(
                        StartModuleData(
                            isShowFinancingButton = true,
                            isShowCallTrackingButton = true,
                            isShowEntregaFacil = false,
                            startRouteLeaf = "MainRoute",
                            route = "test",
                            sendFirebaseEvent = { _, _ -> },
                            sendFirebaseEventScreen = { },
                            wishListId = wishListId,
                            navController = navController,
                            favoriteFunc = fakeFavoriteState
                        )
                    )
                }
            }
        }
    }
}
