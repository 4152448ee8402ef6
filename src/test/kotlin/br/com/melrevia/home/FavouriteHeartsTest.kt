package br.com.melrevia.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.AbsListView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.app.database.mapper.ToLastDealSeen
import br.com.melrevia.androidapp.model.Deal
import br.com.melrevia.androidapp.ui.home.MainActivity
import br.com.melrevia.androidapp.model.helper.DealListHolder
import br.com.melrevia.androidapp.ui.catalog.waitUntil
import br.com.melrevia.androidapp.ui.login.LoginActivity
import br.com.melrevia.androidapp.ui.login.LoginFragment
import br.com.melrevia.androidapp.ui.search.DealActivity
import br.com.melrevia.androidapp.ui.search.v2.DLDealsActivity
import br.com.melrevia.androidapp.ui.search.v2.NewDealFragmentKotlin
import com.facebook.internal.FacebookInitProvider
import com.google.gson.Gson
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The heart of each entry point, from MainActivity; logged out it asks for the login, logged in the server's wishlist changes. One test a class: surefire gives each class its own JVM, and a Compose write one test leaves pending can keep Compose busy for the next in the same JVM. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2000dp")
abstract class FavouriteHearts {
    @get:Rule
    val rule = createEmptyComposeRule()

    protected lateinit var kit: HomeTestKit
    protected lateinit var scenario: ActivityScenario<MainActivity>

    private var applier: ObserverHandle? = null

    @Before
    fun setUp() {
        // Compose applies writes made outside a composition from a dispatch that an earlier test can leave stuck
        // so apply them from the main looper too, which the rule idles
        Snapshot.sendApplyNotifications()
        val handler = Handler(Looper.getMainLooper())
        val posted = AtomicBoolean(false)
        applier = Snapshot.registerGlobalWriteObserver {
            if (posted.compareAndSet(false, true)) handler.post { posted.set(false); Snapshot.sendApplyNotifications() }
        }
        AppSingleton::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        kit = HomeTestKit()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    /**
     * The app's last answers (the wishlist reloads that follow a heart) write Compose state: they land while the rule
     * still runs, and the looper is left idle, so no write is left pending after the test.
     */
    @After
    fun settle() {
        rule.mainClock.advanceTimeBy(1_000) // the app's 300 ms waits before it reloads the wishlist
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var count = -1
        until { kit.server.requests().size.let { n -> (n == count).also { count = n; Thread.sleep(200) } } }
        applier?.dispose()
    }

    protected fun start(tab: String? = null) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        scenario = ActivityScenario.launch(if (tab == null) intent else intent.putExtra("navigateTo", tab))
    }

    protected fun until(condition: () -> Boolean) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    protected fun waitFor(text: String) = until { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    protected fun tap(text: String) {
        waitFor(text)
        rule.onAllNodesWithText(text, useUnmergedTree = text.length == 1).onFirst().performClick()
        rule.waitForIdle()
    }

    protected fun shows(fragment: Class<*>): Boolean {
        var found = false
        scenario.onActivity { a -> found = a.supportFragmentManager.fragments.any { fragment.isInstance(it) } }
        return found
    }

    protected fun promptShows() = runCatching { rule.onAllNodesWithText(LOGIN_PROMPT).onFirst().assertIsDisplayed() }.isSuccess

    protected fun started(): Intent? =
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    /** The waits of the app's own clock, once the server's answer is in: the main looper's and the test's. */
    protected fun answerArrives(served: () -> Boolean) {
        until(served)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** A finger's tap on a view (the legacy lists handle the touch themselves). */
    protected fun tap(view: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        .forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 0f, 0f, 0)) }

    protected fun find(fm: FragmentManager): NewDealFragmentKotlin? =
        fm.fragments.firstNotNullOfOrNull { it as? NewDealFragmentKotlin ?: find(it.childFragmentManager) }

    /** A deal the user has seen, stored where the deal screen stores it (Sugar, read by AppNavigation). */
    protected fun seenDeal() = ToLastDealSeen.convert(Gson().fromJson(
        """{"dealId":1001,"makeDescription":"Volkswagen","modelDescription":"Gol","price":58900,"km":42000,
           "manufacturingYear":2020,"modelYear":2021,"images":["1001-1"],"segment":"CARRO"}""", Deal::class.java
    )).save()

    /** Holds the test clock while the heart's request runs: the app waits 300 ms for the answer before it reads it. */
    protected fun tapHeartAndLetTheServerAnswer(heart: String, served: () -> Boolean) {
        rule.mainClock.autoAdvance = false
        tap(heart)
        answerArrives(served)
        rule.mainClock.autoAdvance = true
    }
}

class FavouriteHeartCarouselLoggedOutTest : FavouriteHearts() {
    @Test
    fun carousel_loggedOutTheHeartAsksForTheLogin() {
        kit.logout()
        seenDeal()
        start()
        waitFor("Volkswagen Gol")
        tap("\ue93a") // the empty heart
        until(::promptShows)
        tap("Entrar")
        until { shows(LoginFragment::class.java) }
    }
}

class FavouriteHeartCarouselLoggedInTest : FavouriteHearts() {
    @Test
    fun carousel_loggedInTheHeartAddsTheDealToTheWishlist() {
        val email = kit.login()
        kit.server.data.wishlist(email).clear()
        seenDeal()
        start()
        waitFor("Volkswagen Gol")
        tapHeartAndLetTheServerAnswer("\ue93a") { 1001L in kit.server.data.wishlist(email) }
        waitFor("\ue93b") // the heart is filled
        rule.onAllNodesWithText(LOGIN_PROMPT).onFirst().assertIsNotDisplayed()
    }
}

class FavouriteHeartSearchListLoggedOutTest : FavouriteHearts() {
    @Test
    fun searchList_loggedOutTheHeartAsksForTheLogin() {
        kit.logout()
        start("search_root")
        waitFor("Volkswagen Gol")
        val before = kit.server.requests().size
        tap("\ue93a")
        until(::promptShows)
        assertTrue(kit.server.requests().drop(before).none { it.path.contains("/wishlist/add/") })
    }
}

class FavouriteHeartSearchListLoggedInTest : FavouriteHearts() {
    @Test
    fun searchList_loggedInTheHeartAddsTheDealToTheWishlist() {
        val email = kit.login()
        kit.server.data.wishlist(email).clear()
        start("search_root")
        waitFor("Volkswagen Gol")
        tapHeartAndLetTheServerAnswer("\ue93a") { kit.server.data.wishlist(email).size == 1 }
        waitFor("\ue93b")
    }
}

class FavouriteHeartDealDetailTest : FavouriteHearts() {
    @Test
    fun dealDetail_theToolbarHeartAsksForTheLoginThenAddsTheDeal() {
        kit.logout()
        start("search_root")
        tap("Volkswagen Gol")
        var deal: NewDealFragmentKotlin? = null
        until {
            scenario.onActivity { a -> deal = find(a.supportFragmentManager) }
            deal?.view?.findViewById<TextView>(R.id.dealPriceText)?.text?.isNotEmpty() == true // the deal has loaded
        }
        while (started() != null) Unit
        val heart = { deal!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_favorite) }
        scenario.onActivity { deal!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_favorite, 0) }
        assertEquals(LoginActivity::class.java.name, started()?.component?.className)
        assertFalse(heart().isChecked)

        val email = kit.login()
        kit.server.data.wishlist(email).clear()
        scenario.onActivity { deal!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_favorite, 0) }
        answerArrives { 1001L in kit.server.data.wishlist(email) }
        until { heart().isChecked }
        assertEquals(ADDED, ShadowToast.getTextOfLatestToast())
    }
}

class FavouriteHeartLegacyListTest : FavouriteHearts() {
    @Test
    fun legacyList_theHeartAsksForTheLoginACancelRevertsItThenItAddsTheDeal_asDoesTheDealsPhotoHeart() {
        kit.logout()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.autoportal.example/ache/listaanuncios?sop=mar_3_1"))
            .setClass(kit.context, DLDealsActivity::class.java)
        val activity = Robolectric.buildActivity(DLDealsActivity::class.java, intent).setup().visible().get()
        waitUntil { activity.findViewById<CheckBox>(R.id.favoriteCheck) != null }
        val heart = activity.findViewById<CheckBox>(R.id.favoriteCheck)
        // a finger's tap through the window at the heart: it reaches the heart only when nothing covers it
        val at = IntArray(2).also(heart::getLocationInWindow)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + heart.width / 2f, at[1] + heart.height / 2f, 0))
        }
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        assertFalse(heart.isChecked)

        val email = kit.login()
        kit.server.data.wishlist(email).clear()
        tap(heart)
        val dealId = (heart.tag as DealListHolder).deal.dealId!!
        waitUntil { dealId in kit.server.data.wishlist(email) && ShadowToast.getTextOfLatestToast() == ADDED }
        assertTrue(heart.isChecked)

        // the card opens the deal: its photo's heart shows the favourite and takes it off
        var card: View = heart
        while (card.parent.parent !is AbsListView) card = card.parent as View
        tap(card)
        var open: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivityForResult?.intent?.also { open = it } != null }
        val deal = Robolectric.buildActivity(DealActivity::class.java, open).setup().get()
        waitUntil { deal.findViewById<CheckBox>(R.id.favoriteCheck)?.isChecked == true }
        tap(deal.findViewById(R.id.favoriteCheck))
        waitUntil { dealId !in kit.server.data.wishlist(email) && ShadowToast.getTextOfLatestToast() == REMOVED }
        assertFalse(deal.findViewById<CheckBox>(R.id.favoriteCheck).isChecked)
    }
}

private const val LOGIN_PROMPT = "Entre na sua conta para salvar seus favoritos"
private const val ADDED = "Anúncio adicionado aos favoritos"
private const val REMOVED = "Anúncio removido dos favoritos"
