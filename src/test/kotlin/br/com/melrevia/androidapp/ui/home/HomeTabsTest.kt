package br.com.melrevia.androidapp.ui.home

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.ui.news.HomeNewsFragment
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** A4 "navigateTo", A5 deep links, through MainActivity's HomeTabBar and AppNavigation. */
@RunWith(AndroidJUnit4::class)
class HomeTabsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
        AppSingleton::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun open(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)) =
        ActivityScenario.launch<MainActivity>(intent)

    @Test
    fun navigateToOpensTheRequestedTab() {
        open(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("navigateTo", "finance_root"))
        compose.waitForIdle()
        compose.onNodeWithText("financiar").assertDoesNotExist()
    }

    @Test
    fun aNewsLinkOpensTheNews() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.autoportal.example/noticias/lancamentos"))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        open(link).onActivity { activity ->
            compose.waitForIdle()
            assertTrue(activity.supportFragmentManager.fragments.any { it is HomeNewsFragment })
        }
    }
}
