/*
 * Checks three things: the test application is MelreViaBaseApplication, Koin is started with a
 * PreferencesHelperInterface binding, and a recent search is saved trimmed in the local history
 * database.
 */
package br.com.melrevia.androidapp.app

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.app.database.RecentlySearch
import br.com.melrevia.androidapp.app.database.helper.RecentlySearchHelper
import br.com.melrevia.data.local.PreferencesHelperInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPausedAsyncTask

@RunWith(AndroidJUnit4::class)
class MelreViaBaseApplicationTest {

    @Test
    fun startsKoinAndTheLocalHistoryDatabase() {
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is MelreViaBaseApplication)
        assertNotNull(GlobalContext.get().get<PreferencesHelperInterface>())

        // Runs AsyncTask work inline on the calling thread, so the add below completes before the
        // assertion.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        RecentlySearchHelper.add(" onix 2020 ")
        // Flushes main-looper callbacks the task may have posted.
        ShadowLooper.idleMainLooper()

        // The expected entry has lost its surrounding spaces, so add must trim its input.
        assertEquals(listOf("onix 2020"), RecentlySearch.listAll(RecentlySearch::class.java).map { it.search })
    }
}
