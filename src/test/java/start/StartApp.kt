/*
 * Starts the main activity under Robolectric against a local API server, waits until the first
 * ranked row shows, prints every visible text and draws the window into a PNG. visibleTexts walks
 * the view tree depth-first. waitFor pumps the paused main looper between polls, so results posted
 * to the main thread can reach the views.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.ApiServer
import dev.ixveno.rugbyranker.RugbyRankerApplication
import dev.ixveno.rugbyranker.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The texts of the views on screen, in layout order. */
fun visibleTexts(view: View): List<String> = when {
    // The shown check comes before the descent, so a hidden group drops all of its children too.
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    // A text view counts only with nonempty text and some part inside the visible rectangle, so
    // clipped rows are skipped.
    view is TextView && view.text.isNotEmpty() && view.getGlobalVisibleRect(Rect()) -> listOf(view.text.toString())
    else -> emptyList()
}

/** Runs the main looper until [condition] holds; fails after a few seconds. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        // Idling runs every task queued on the paused main looper, so posted results land before
        // the condition is tested.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The deadline is checked after the condition, so a condition that holds still returns
        // late; otherwise an IllegalStateException ends the wait.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** The start: the app against the API stand-in, its screen printed and saved as target/screenshot.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = ApiServer().start()
        try {
            (RuntimeEnvironment.getApplication() as RugbyRankerApplication).graph.api.baseUrl = server.url
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val root = activity.window.decorView
            // A text starting with "1. " marks the first ranked entry as shown.
            waitFor { visibleTexts(root).any { it.startsWith("1. ") } }
            // Another half second and one more idle let work posted after that first row reach the
            // views before capture.
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            visibleTexts(root).forEach(::println)
            // The bitmap takes the decor view's laid-out size; the configured 360 by 640 dp screen
            // at xhdpi has twice as many pixels each way.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory, and its target folder must already
            // exist, as the output stream creates no directories.
            File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } finally {
            server.stop()
        }
    }
}
