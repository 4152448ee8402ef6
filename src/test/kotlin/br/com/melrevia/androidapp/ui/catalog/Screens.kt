package br.com.melrevia.androidapp.ui.catalog

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import br.com.melrevia.androidapp.R
import br.com.melrevia.backend.BackendServer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test host for the fragments that the app shows inside its Compose FragmentContainer. */
class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Base)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.content })
    }
}

fun host(fragment: Fragment): HostActivity {
    val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(R.id.content, fragment).commitNow()
    idle()
    return activity
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until the condition holds (network answers arrive on other threads). */
fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // the clock moves on too, so delayed posts (type-ahead, frames) run
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms; last requests: " +
            BackendServer.start().requests().takeLast(4).joinToString { it.method + " " + it.host + it.path })
        Thread.sleep(20)
    }
}

/** The visible texts under a view. */
fun texts(view: View): List<String> {
    if (view.visibility != View.VISIBLE) return emptyList()
    val out = mutableListOf<String>()
    if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
    if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
    return out
}

fun shows(view: View, text: String) = texts(view).any { it.contains(text) }

/** Taps the row of the list [listId] under [root] that shows [text], scrolling to it; [settle] lets a Compose host lay out. */
fun tapRow(root: View, listId: Int, text: String, settle: () -> Unit = {}) {
    var row: View? = null
    waitUntil {
        settle()
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(listId)
        row = list?.let { l -> (0 until l.childCount).map(l::getChildAt).firstOrNull { shows(it, text) } }
        if (row == null) list?.scrollBy(0, list.height / 2)
        row != null
    }
    row!!.performClick()
}

/** A device with Google Play services installed (the test also names GoogleApiAvailabilityStandIn in @Config(shadows)). */
fun playServicesDevice() {
    val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
    shadowOf(context.packageManager).installPackage(android.content.pm.PackageInfo().apply {
        packageName = "com.google.android.gms"
        applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.google.android.gms" }
    })
}

/** The map that a screen shows (the maps stand-in), found among the fragments under [fm]. */
fun mapIn(fm: FragmentManager): GoogleMap? =
    fm.fragments.firstNotNullOfOrNull { (it as? SupportMapFragment)?.map ?: mapIn(it.childFragmentManager) }
