/*
 * Drives the onboarding location step against BackendServer. This step is Compose content reached
 * from OnboardActivity's start button. openLocationStep starts the server and registers the key
 * store before launching the activity, then waits for Compose to settle. Each test picks city or
 * CEP entry and acts on semantics nodes, then reads the outcome from the "default" shared
 * preferences under "key_location_local". The empty Compose rule fits here because
 * ActivityScenario, not the rule, launches the activity.
 */
package br.com.melrevia.androidapp.presentation.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.ui.home.MainActivity
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Onboarding's "começar" opens the location step; a city chosen from the server's list is saved and home opens; a confirmed CEP is saved. */
@RunWith(AndroidJUnit4::class)
class OnboardLocationTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** A first run's onboarding, past its welcome to the location step, against the replacement server. */
    private fun openLocationStep(): BackendServer {
        val server = BackendServer.start()
        AndroidKeyStoreStandIn.register()
        // The start button is a View, not a Compose node, so it is clicked through onActivity on
        // the activity's own thread.
        ActivityScenario.launch<OnboardActivity>(Intent(app, OnboardActivity::class.java)).onActivity {
            it.findViewById<View>(R.id.to_start_btn).performClick()
        }
        compose.waitForIdle()
        return server
    }

    @Test
    fun aCityChosenDuringOnboardingIsSavedAndHomeOpens() {
        val server = openLocationStep()
        compose.onNodeWithText(app.getString(R.string.city_state_title)).performClick()
        // The city list comes from the server. waitUntil polls for up to 10 seconds until a "São
        // Paulo" node exists, and only then is the request to /rest/search/city/ checked.
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("São Paulo")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(server.requests().any { it.path.startsWith("/rest/search/city/") })
        // onAllNodes with index 0 avoids the failure that onNodeWithText raises when more than one
        // node carries the same text.
        compose.onAllNodes(androidx.compose.ui.test.hasText("São Paulo"))[0].performClick()
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.continue_button)).performClick()
        compose.waitForIdle()

        val saved = app.getSharedPreferences("default", Context.MODE_PRIVATE).getString("key_location_local", null)
        // The saved value is a single string, so the test only checks that it contains the city
        // name, and the message prints the whole value if it does not. Home must be the next
        // activity started.
        assertTrue(saved.toString(), saved!!.contains("São Paulo"))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTypedNameListsEveryStateThatHasIt() {
        openLocationStep()
        compose.onNodeWithText(app.getString(R.string.city_state_title)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("São Paulo")).fetchSemanticsNodes().isNotEmpty() }
        // Typing starts only after the full list has loaded. The filter on "Ama" must then keep
        // Amazonas and Amapá alike rather than only one match.
        compose.onNode(hasSetTextAction()).performTextInput("Ama")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Amazonas")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Amapá").assertExists()
    }

    @Test
    fun aCepConfirmedDuringOnboardingIsSaved() {
        openLocationStep()
        compose.onNodeWithText(app.getString(R.string.zipcode_title)).performClick()
        compose.waitForIdle()
        compose.onNode(hasSetTextAction()).performTextInput("01310100")
        // After the CEP is typed, the wait holds until an address line containing "Avenida
        // Central" appears. The match uses a substring because the shown line carries more text.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Avenida Central", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Confirmar").performClick()
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.continue_button)).performClick()
        compose.waitForIdle()

        val saved = app.getSharedPreferences("default", Context.MODE_PRIVATE).getString("key_location_local", null)
        // The saved location must contain the CEP exactly as typed, eight digits with no
        // separator.
        assertTrue(saved.toString(), saved!!.contains("01310100"))
    }
}
