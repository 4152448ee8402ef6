/*
 * Drives the app from its launch intent to the first activity that hands off to no other, under
 * Robolectric with native graphics on a 360×640 dp xhdpi device. start alternates between building
 * the activity named by the intent and waiting in nextStarted for it to start another. visibleText
 * and texts then walk both the View tree and Compose semantics, so text is collected from either
 * kind of UI.
 */
package br.com.melrevia.androidapp

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command (not a test: surefire's default includes leave it out): starts the
 * replacement server, then the app's launcher activity, follows the app's own routing to the first
 * screen, prints that screen's visible text and writes its picture to target/start-screen.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun start() {
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
        // !! fails at once if the package declares no launcher activity.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            println("start: ${type.simpleName}")
            // setup() runs create, start, post-create, resume and visible, so the activity is
            // fully up before nextStarted polls.
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // Each forwarding activity replaces activity, and the loop ends on the last one that
            // starts nothing within the wait.
            intent = nextStarted() ?: break
        }
        val screen = activity.window.decorView
        println("start: first screen ${activity.javaClass.simpleName}, visible text:")
        visibleText(screen).forEach { println("  $it") }
        // The bitmap takes the decor view's laid-out size. A zero width or height makes
        // createBitmap throw.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        val file = File("target/start-screen.png")
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screenshot ${file.absolutePath}")
    }

    /** The activity the current one starts within a few seconds, or null once the screen stays. */
    private fun nextStarted(): android.content.Intent? {
        // Each pass drains the main looper so posted startActivity calls run, then checks the
        // shadow's queue. The 50 ms sleeps let background work progress, for about 4 s at most.
        val end = System.currentTimeMillis() + 4_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Hidden views are skipped along with their children. A Compose root is read through
     * semantics, because its text is not held in TextViews.
     */
    private fun visibleText(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Unmerged semantics list each node's own Text entries, with the parent before its children in
     * depth-first order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
