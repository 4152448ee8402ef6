/*
 * Runs SplashActivity under Robolectric against BackendServer and checks which screen it opens.
 * The first run goes to onboarding, later runs and deep links go to home, and a newer backend
 * version goes to the update screen. setUp starts the server and registers the key store. It also
 * resets AppSingleton's static instance through reflection, so no configuration or location
 * carries over between tests. launch builds the splash and pumps the main looper until an activity
 * start appears. It then checks that no second start follows within 200 ms and returns the intent.
 * The location test also runs UserLocationIntentService by hand, with a GPS fix set on the device,
 * and listens for its local broadcast.
 */
package br.com.melrevia.androidapp.presentation.activities

import android.Manifest
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.app.location.UserLocationIntentService
import br.com.melrevia.androidapp.model.Filter
import br.com.melrevia.androidapp.ui.helper.IntentFilterTags
import br.com.melrevia.androidapp.ui.UpdateAppActivity
import br.com.melrevia.androidapp.ui.home.MainActivity
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.data.local.PreferencesHelper
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The launcher loads the configuration from the backend and routes to the first screen. */
@RunWith(AndroidJUnit4::class)
class StartJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start()
        AndroidKeyStoreStandIn.register()
        // AppSingleton lives for the JVM; each test starts from a fresh install
        AppSingleton::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * meanwhile receives the controller right after setup, so a test can push the splash through
     * lifecycle changes while its loading is still under way.
     */
    private fun launch(intent: Intent = Intent(app, SplashActivity::class.java), meanwhile: (ActivityController<SplashActivity>) -> Unit = {}): Intent {
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().also(meanwhile)
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // Robolectric's nextStartedActivity removes the intent it returns. The later call
            // after the 200 ms sleep therefore sees only a further start, and null there means the
            // splash routed exactly once.
            shadowOf(app).nextStartedActivity?.let {
                Thread.sleep(200)
                ShadowLooper.idleMainLooper()
                assertNull("the next screen starts once", shadowOf(app).nextStartedActivity)
                return it
            }
            Thread.sleep(50)
        }
        // Reached when 10 seconds pass with no activity started.
        throw AssertionError("the splash opened no screen")
    }

    @Test
    fun firstRunOpensOnboardingThenHome() {
        assertEquals(OnboardActivity::class.java.name, launch().component!!.className)
        // The configuration loaded from the server is kept on AppSingleton. A versionCode of 378
        // forces no update, unlike the 379 used in newerVersionForcesTheUpdate.
        assertEquals(378, AppSingleton.getInstance(app).configuration.versionCode)

        // commit writes synchronously, so the second launch already reads show_tutorial as false
        // and routes to MainActivity.
        PreferencesHelper(app).editPrefs.putBoolean("show_tutorial", false).commit()
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun aFirstRunSentToTheBackgroundWhileLoadingGoesOnWhenItReturns() {
        // the user leaves before the configuration is handled, then comes back
        assertEquals(OnboardActivity::class.java.name, launch { it.pause().stop().restart().start().resume() }.component!!.className)
    }

    @Test
    fun onboardingWelcomesAndSkipsToHome() {
        // The intent the splash returned is reused to build OnboardActivity, so the onboarding
        // screen receives exactly the extras the splash sent.
        val onboard = Robolectric.buildActivity(OnboardActivity::class.java, launch()).setup().get()
        assertEquals("Bem-vindo ao MelreVia", onboard.findViewById<TextView>(R.id.titleText).text.toString())
        // Reaching onboarding is enough to clear show_tutorial, so a later launch goes straight to
        // home.
        assertFalse(PreferencesHelper(app).prefs.getBoolean("show_tutorial", true))

        onboard.findViewById<View>(R.id.skip_btn).performClick()
        val home = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // The flag is tested with a bitwise and because other flags may be set alongside
        // FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun newerVersionForcesTheUpdate() {
        // Raising the server's versionCode to 379 routes the splash to UpdateAppActivity. The
        // finally block removes the property even when the assertion fails, which restores the
        // server's own configuration.
        server.data.configuration.addProperty("versionCode", 379)
        try {
            assertEquals(UpdateAppActivity::class.java.name, launch().component!!.className)
        } finally {
            server.data.configuration.remove("versionCode")
        }
        // UpdateAppActivity is built with no extras, and its button opens the store page for the
        // app's package as an ACTION_VIEW market link.
        val update = Robolectric.buildActivity(UpdateAppActivity::class.java).setup().get()
        update.findViewById<Button>(R.id.buttonUpdate)!!.performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=br.com.melrevia.androidapp", store.dataString)
    }

    @Test
    fun deepLinkOpensHomeWithItsData() {
        val link = Uri.parse("https://www.autoportal.example/noticias/lancamentos")
        val next = launch(Intent(Intent.ACTION_VIEW, link, app, SplashActivity::class.java))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.data)
        // A deep link also skips onboarding and clears show_tutorial, and the link reaches home as
        // the intent's data.
        assertFalse(PreferencesHelper(app).prefs.getBoolean("show_tutorial", true))
    }

    @Test
    fun noSavedConfigurationAsksForNoUpdate() {
        // Only create runs, on an AppSingleton reset in setUp, so the splash has no saved
        // configuration when checkUpdate is asked.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        assertFalse(splash.checkUpdate())
    }

    /** The start runs the location service once; the device's fix is kept and the city around it is announced. */
    @Test
    fun startDetectsTheUserLocation() {
        // appInitted is static and outlives earlier launches in the same JVM, so it is reset to
        // let this launch count as the first.
        SplashActivity.appInitted = false
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The fix's latitude of -22.9 is the value the assertions below expect back on
        // AppSingleton.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = -22.9; longitude = -43.17; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        var region: Filter? = null
        // The receiver is registered before launch, so the service's broadcast cannot arrive
        // before anyone listens.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                region = intent.getParcelableExtra("filter")
            }
        }, IntentFilter(IntentFilterTags.CHANGE_LOCATION_TEXT_TAG))

        launch()
        // generateSequence pops started services one at a time until it finds the location
        // service's intent. If the queue empties first, first throws NoSuchElementException.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == UserLocationIntentService::class.java.name }
        // Robolectric does not run started services by itself, so the test creates the service and
        // delivers one start command with the intent the splash sent.
        Robolectric.buildService(UserLocationIntentService::class.java, started).create().startCommand(0, 1)
        val end = System.currentTimeMillis() + 15_000
        // no new fix comes: after its 4 s timeout the service takes the device's last known one
        while (region == null && System.currentTimeMillis() < end) {
            // Each pass advances the looper clock by one second, so the service's 4 s timeout
            // elapses in simulated time within a few passes.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
        }

        assertEquals(-22.9, AppSingleton.getInstance(app).currentLocation.latitude, 1e-6)
        assertTrue(PreferencesHelper(app).prefs.getBoolean("current_location", false))
        assertTrue(PreferencesHelper(app).prefs.getBoolean("has_location", false))
        // The broadcast Filter belongs to the "regional" category and has exactly one option, Rio
        // de Janeiro, the city found around the fix.
        assertEquals("regional", region!!.filterType.category)
        assertEquals(listOf("Rio de Janeiro"), region!!.filterOptions.map { it.description })
        assertTrue(server.requests().last { it.path.startsWith("/rest/search/deals/") }.path.contains("n22p9"))
    }
}
