/*
 * A runnable example that exercises the library's parts one at a time under Robolectric and prints
 * what each one did: back-gesture helpers on a side panel, carousel keyline drawing and layout
 * refreshes, a disk cache edit, an accessibility node provider and a host connection, text
 * appearance, an image request and an activity-intent contract. The helpers above the test class
 * each build one part in isolation with fixed sizes, so that the printed numbers can be compared
 * between runs. idle advances the main looper by one second so that posted work and animations can
 * finish.
 */
package example

import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.*
import android.graphics.drawable.ColorDrawable
import android.view.Gravity.START
import android.view.View
import android.view.View.MeasureSpec.*
import android.view.accessibility.*
import android.widget.FrameLayout
import android.window.*
import androidx.activity.ComponentActivity
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.*
import app.carousel.*
import app.host.ComponentHost
import com.google.android.material.carousel.CarouselLayoutManager
import font.cache.*
import okio.Path.Companion.toOkioPath
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper
import storage.*
import ui.backgesture.*

fun idle() = ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

/** A 400 x 800 px panel in an activity whose window takes back callbacks. */
fun sidePanel(): FrameLayout {
    // The flag must be set before the activity is built, so that its window takes
    // OnBackInvokedCallbacks.
    RuntimeEnvironment.getApplication().applicationInfo.setEnableOnBackInvokedCallback(true)
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // The panel is laid out at 400 x 800 px, and idle lets the layout pass run.
    return FrameLayout(activity).also { activity.setContentView(it, FrameLayout.LayoutParams(400, 800)); idle() }
}

/** A caller's back handler for a start-aligned side panel. */
class SidePanelHandler(panel: View) : BackHandler {
    val slide = SlideBackHelper(panel)
    var slidTo = 0f
    /**
     * The start event is kept because finishBackProgress needs it later.
     */
    override fun startBackProgress(e: backpress.BackEvent) { slide.backEvent = e }
    override fun updateBackProgress(e: backpress.BackEvent) = slide.updateBackProgress2(e.progress, START, e.swipeEdge == 0)
    /**
     * The update listener records each animated value, so slidTo ends at the last value of the
     * slide-out.
     */
    override fun handleBackInvoked() = slide.finishBackProgress(slide.backEvent, START, object : AnimatorListenerAdapter() {}) { slidTo = it.animatedValue as Float }
    override fun cancelBackProgress() = slide.cancelBackProgress2()
}

/** An open edit of a disk cache in dir, with "pixels" written as its data. */
fun imageEdit(dir: java.io.File) = CacheFactory(1 shl 20, StoragePath(dir.toOkioPath()), LocalFileStore(), dispatch.TaskDispatcher(kotlinx.coroutines.Dispatchers.IO))
    .cache.edit("image").also { LocalFileStore().fileSystem.write(it.file(1)) { writeUtf8("pixels") } }

/** The lines drawn for n keylines, 50 px apart, on a 400 x 200 px carousel padded 10, 20, 30, 40. */
fun keylineLines(orientation: Int, n: Int) = mutableListOf<List<Float>>().also { drawn ->
    val carousel = RecyclerView(RuntimeEnvironment.getApplication())
    carousel.layoutManager = CarouselLayoutManager().apply { setOrientation(orientation) }
    carousel.adapter = ConcatAdapter()
    carousel.setPadding(10, 20, 30, 40)
    // The carousel is measured and laid out before drawing, so that the decoration can read its
    // size and padding.
    carousel.measure(makeMeasureSpec(400, EXACTLY), makeMeasureSpec(200, EXACTLY))
    carousel.layout(0, 0, 400, 200)
    // The markers sit at 50, 100, … px, one per keyline.
    KeylineDebugDecoration().apply { setKeylines(List(n) { KeylineMarker(50f * (it + 1)) }) }.onDraw(object : Canvas() {
        // The canvas records the four coordinates of each line instead of drawing it.
        override fun drawLine(x1: Float, y1: Float, x2: Float, y2: Float, p: Paint) { drawn += listOf(x1, y1, x2, y2) }
    }, carousel)
}

/** Keyline refreshes after a carousel's 400 x 800 px container is laid out at a size. */
fun keylineRefreshes(mode: Int, width: Int, height: Int): Int {
    var refreshes = 0
    // Each call to requestLayout is counted as a refresh.
    val manager = object : CarouselLayoutManager() { override fun requestLayout() { refreshes++ } }
    val posted = mutableListOf<Runnable>()
    // post only collects the runnables, so the test decides when they run.
    val container = object : View(RuntimeEnvironment.getApplication()) { override fun post(r: Runnable) = posted.add(r) }
    // The old bounds are 400 x 800 and the new ones are the given width and height.
    LayoutChangeListener(manager, mode).onLayoutChange(container, 0, 0, width, height, 0, 0, 400, 800)
    // The count is reset, so that only refreshes made by the posted runnables are returned.
    refreshes = 0
    posted.forEach { it.run() }
    return refreshes
}

/** The provider of a host with node as virtual view 7, taking action 1. */
fun nodeProvider(node: AccessibilityNodeInfo) = object : ComponentHost() {
    // Only virtual view 7 has a node; any other id gets null.
    override fun createPanelView(id: Int) = if (id == 7) AccessibilityNodeInfoCompat.wrap(node) else null
    // An action succeeds only for view 7 with action 1.
    override fun onPerformAction(id: Int, action: Int, bundle: android.os.Bundle?) = id == 7 && action == 1
}.delegate as AccessibilityNodeProvider

/** Runs each library part once and prints what it did (README, "Library parts example"). */
@RunWith(RobolectricTestRunner::class)
class LibraryExample {
    @Test
    fun run() {
        val panel = sidePanel()

        // Back gestures through the window's callback, then a bottom container's scale.
        val handler = SidePanelHandler(panel)
        // register installs the callback on the window, and casting it to OnBackAnimationCallback
        // gives access to the progress calls.
        val callback = BackHelperSelector(handler, panel).callbackHelper.apply { register(handler, panel, false) }.callback as OnBackAnimationCallback
        // The arguments are touchX, touchY, progress and swipeEdge, so progress runs from 0 here
        // to 1 on the next line.
        callback.onBackStarted(BackEvent(0f, 0f, 0f, 0))
        callback.onBackProgressed(BackEvent(0f, 0f, 1f, 0))
        print("slide: scale ${panel.scaleX} x ${panel.scaleY}")
        callback.onBackInvoked()
        // Idling lets the slide-out animation run to its end before the values are printed.
        idle()
        println(", slid out to x=${handler.slidTo}, restored to x=${panel.translationX}")
        // Applies the scale helper at full progress to the same panel.
        ScaleBackHelper(panel).setupVisualsBackProgress(1f)
        println("scale: ${panel.scaleX} x ${panel.scaleY}")

        println("carousel: lines " + keylineLines(CarouselLayoutManager.HORIZONTAL, 2))
        println("carousel: refreshes ${keylineRefreshes(0, 400, 800)} at the same size, ${keylineRefreshes(0, 400, 700)} resized")

        // use closes the handle after the read, which releases the entry.
        CacheAccessor(imageEdit(kotlin.io.path.createTempDirectory().toFile())).acquire()!!.use {
            println("cache: read back " + LocalFileStore().fileSystem.read(it.entry.file(1)) { readUtf8() })
        }

        println("host: provider gave " + nodeProvider(AccessibilityNodeInfo().apply { text = "node 7" }).createAccessibilityNodeInfo(7).text)
        val client = x1.f_2(setOf("profile"), ComponentHost(w1.h_2 { println("host: connection failed, status ${it.f}") }))
        ComponentHost(client).a(u1.a_2(0))
        println("host: connected, asked for ${client.requestedScopes}")
        ComponentHost(client).a(u1.a_2(8))

        val context = RuntimeEnvironment.getApplication()
        val paint = android.text.TextPaint()
        text.appearance.TextAppearance(context, dev.ixveno.rugbyranker.R.style.TextAppearance_RugbyRanker_Label).applyTextAppearance(context, paint, object : typeface.TypefaceCallback() {
            override fun onRetrieved(typeface: Typeface, sync: Boolean) = println("text: font loaded, sync=$sync")
            override fun onRetrievalFailed(reason: Int) = println("text: font failed, code $reason")
        })
        println("text: size ${paint.textSize}, colour #${Integer.toHexString(paint.color)}, letter spacing ${paint.letterSpacing}")
        // Idling lets an asynchronous font callback run before the test moves on.
        idle()

        // The Unconfined dispatcher runs the loader's work in the calling coroutine, inside
        // runBlocking.
        val loader = imageloader.RealImageLoader(coil.ImageLoader.Builder(context).dispatcher(kotlinx.coroutines.Dispatchers.Unconfined).build(), emptyList())
        val request = coil.request.ImageRequest.Builder(context).data(ColorDrawable(Color.RED)).size(8).build()
        @Suppress("UNCHECKED_CAST")
        val result = kotlinx.coroutines.runBlocking { (imageloader.ExecuteRequestLambda(loader, request, null) as suspend (Any?) -> Any?)(this) }
        println("image request: ${result!!::class.simpleName}")

        val contract = app.host.ActivityIntentContract()
        val intent = android.content.Intent("pick")
        // Checks whether buildIntent returns the same intent object it was given, and prints the
        // parsed result for RESULT_OK.
        println("contract: same intent ${contract.buildIntent(Robolectric.buildActivity(ComponentActivity::class.java).get(), intent) === intent}, result ${contract.handleActivityResult(intent, Activity.RESULT_OK)}")
    }
}
