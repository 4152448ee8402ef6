/*
 * Runs the search module's screens against a live backend and walks from the filters to the
 * location picker to pick GPS. It then feeds a device fix through Robolectric's shadow
 * LocationManager and checks the result count and the last deals request. The Koin module is
 * loaded and fine location granted before setContent. The tap helper waits for the text and for
 * the loading indicator to go, then advances the main looper's clock after each click.
 */
package br.com.melrevia.searchpfandroid

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.ids.ui.theme.IdsTheme
import br.com.melrevia.searchpfandroid.core.data.models.ResponseFavoriteFuncState
import br.com.melrevia.searchpfandroid.core.data.models.ReturnFavoriteFunc
import br.com.melrevia.searchpfandroid.core.data.models.StartModuleData
import br.com.melrevia.searchpfandroid.core.di.searchModule
import br.com.melrevia.searchpfandroid.ui.navigation.SearchHostScreens
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The location by "GPS + radius": the device's fix becomes the search's location; the server keeps the deals within the radius. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchGpsLocationTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Case-insensitive substring match, polled for up to 20 000 ms.
     */
    private fun waitForText(text: String) = rule.waitUntil(20_000) {
        rule.onAllNodesWithText(text, substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun tap(text: String) {
        waitForText(text)
        // Clicks wait until no node tagged TestLoadingCircular is left.
        rule.waitUntil(20_000) { rule.onAllNodesWithTag("TestLoadingCircular").fetchSemanticsNodes().isEmpty() }
        rule.onAllNodesWithText(text, ignoreCase = true)[0].performClick()
        // Advances the paused main looper's clock by 2 s, running tasks posted with delays inside
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun gpsFixFromTheFiltersNarrowsTheListToItsRadius() {
        val backend = BackendServer.start()
        // Adds the module's definitions to the Koin context already running.
        loadKoinModules(searchModule)
        // Granted on the shadow application, so permission checks for fine location report it as
        // granted.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        rule.setContent {
            val navController = rememberNavController()
            IdsTheme(darkTheme = false) {
                // Positional StartModuleData: financing and call-tracking buttons on, the third
                // flag off, start leaf and route names, no-op analytics callbacks, an empty
                // wishlist state, the nav controller, and a favourite function that always
                // succeeds with the flag it is given.
                SearchHostScreens(
                    StartModuleData(true, true, false, "MainRoute", "search_root", { _, _ -> }, {},
                        remember { mutableStateOf(listOf<String>()) }, navController,
                        { _, isFavorite -> ReturnFavoriteFunc(ResponseFavoriteFuncState.Success(isFavorite)) })
                )
            }
        }
        waitForText("8 ofertas encontradas")
        tap("Filtros")
        waitForText("0 km")
        // The filter list is the scrollable node holding the "básicos" tab; scrolling it brings
        // the location entry into composition.
        rule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("básicos", ignoreCase = true)))
            .performScrollToNode(hasText("localização", ignoreCase = true))
        // Several nodes read "localização"; the last match is clicked.
        rule.onAllNodesWithText("localização", ignoreCase = true).onLast().performClick()
        waitForText("defina a localização por")
        tap("GPS")
        // the device reports a fix in Rio de Janeiro (the default radius is 50 km)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = -22.9; longitude = -43.17; time = System.currentTimeMillis() }
        shadowOf(rule.activity.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // Runs what the simulated fix posted on the main looper before the filter is applied.
        shadowOf(Looper.getMainLooper()).idle()
        tap("aplicar")
        tap("filtrar")
        waitForText("2 ofertas encontradas")
        // last throws if no deals request was made; the path must contain both n22p9 and n43p17.
        assertTrue(backend.requests().last { it.path.startsWith("/rest/search/deals/") }.path.let { it.contains("n22p9") && it.contains("n43p17") })
    }
}
