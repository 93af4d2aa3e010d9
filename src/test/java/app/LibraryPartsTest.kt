/*
 * Robolectric tests for several app pieces: TextAppearance reading a style, painting with it and
 * fetching its font; FallbackFontCallback driving a TextLayoutHelper; RealImageLoader running
 * requests through interceptors; ActivityIntentContract; and MainThreadExecutor. The events list
 * collects what recorder and the other fakes receive, and idle() drains the main looper so posted
 * callbacks arrive before the assertions read events.
 */
package app

import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.TextPaint
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import app.host.ActivityIntentContract
import app.threading.MainThreadExecutor
import coil.EventListener
import coil.ImageLoader
import coil.intercept.Interceptor
import coil.request.*
import coil.size.Size
import compat.ValueHolder
import dev.ixveno.rugbyranker.R
import typeface.TypefaceCallback
import kotlinx.coroutines.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import text.appearance.*
import textlayout.TextLayoutHelper
import java.util.Vector
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so events starts empty in every test.
     */
    private val events = mutableListOf<Any>()
    /**
     * Records a retrieved font as a typeface-to-sync pair and a failure as its bare Int reason, so
     * tests can compare whole event lists.
     */
    private val recorder = object : TypefaceCallback() {
        override fun onRetrieved(typeface: Typeface, sync: Boolean) { events += typeface to sync }
        override fun onRetrievalFailed(reason: Int) { events += reason }
    }

    /**
     * Runs what has been posted to the main looper; until this call, asynchronous font and poster
     * callbacks stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun textAppearanceReadsAStyleAndPaintsWithIt() {
        val appearance = TextAppearance(context, R.style.TextAppearance_RugbyRanker_Label)
        val paint = TextPaint()
        appearance.applyTextAppearance(context, paint, recorder)
        val shadow = shadowOf(paint)
        // The style's values in order: text size 20, text colour, shadow radius 3 with offset (1,
        // 2) in black, and letter spacing 0.1.
        assertEquals(listOf(20f, 0xFF1B5E20.toInt(), 3f, 1f, 2f, 0xFF000000.toInt(), 0.1f),
            listOf(paint.textSize, paint.color, shadow.shadowRadius, shadow.shadowDx, shadow.shadowDy, shadow.shadowColor, paint.letterSpacing))
        // Nothing is reported during applyTextAppearance itself; its font result is delivered only
        // when the looper runs.
        assertTrue(events.isEmpty())
        idle()
        TextAppearance(context, R.style.TextAppearance_RugbyRanker_Label).fetchFont(context, recorder)
        // The first pair, sync false, is the apply call's result delivered during idle; the
        // second, sync true, comes from a fresh TextAppearance whose fetch reports at once with
        // the same typeface.
        assertEquals(listOf(appearance.typeface to false, appearance.typeface to true), events)
        appearance.applyFontToPaint(context, paint, Typeface.DEFAULT)
        // Painting with Typeface.DEFAULT, which has no slant of its own, leaves the paint skewed
        // by -0.25 to match the style.
        assertEquals(-0.25f, paint.textSkewX)
    }

    @Test
    fun textAppearanceFallsBackToTheFamilyAndReportsFailures() {
        val style = com.google.android.material.R.style.TextAppearance_Material3_BodyLarge
        // A style with no font of its own yields the plain sans-serif family.
        assertEquals(Typeface.create("sans-serif", Typeface.NORMAL), TextAppearance(context, style).getFont(context))
        TextAppearance(context, style).fetchFont(context, recorder)
        TextAppearance(context, style).fetchFont(object : ContextWrapper(context) { override fun isRestricted() = true }, recorder)
        idle()
        // The normal context's fetch reports -3 and the restricted one reports -4, both only after
        // the looper runs.
        assertEquals(listOf(-3, -4), events)
    }

    @Test
    fun fallbackCallbackAppliesTheFontOrTheFallbackUnlessCancelled() {
        val helper = object : TextLayoutHelper {
            override fun setTypefaceInternal(typeface: Typeface) = events.add(typeface)
            override fun recalculate(force: Boolean) { events += force }
        }
        val callback = FallbackFontCallback(ValueHolder(helper), Typeface.SERIF)
        callback.onRetrieved(Typeface.MONOSPACE, false)
        callback.onRetrievalFailed(-3)
        callback.cancelled = true
        callback.onRetrieved(Typeface.DEFAULT, true)
        // Trace: MONOSPACE is set and then a non-forced recalculate, a failure sets the SERIF
        // fallback and recalculates the same way, and once cancelled the DEFAULT result is
        // ignored.
        assertEquals(listOf(Typeface.MONOSPACE, false, Typeface.SERIF, false), events)
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(lambda: Any) = runBlocking { (lambda as suspend (Any?) -> Any?)(this) }

    @Test
    fun imageRequestsRunThroughTheInterceptorsAndTheLoader() {
        val sizes = mutableListOf<Size>()
        val loader = imageloader.RealImageLoader(ImageLoader.Builder(context).dispatcher(Dispatchers.Unconfined).build(),
            listOf(Interceptor { sizes += it.size; it.proceed(it.request) }))
        val request = ImageRequest.Builder(context).data(ColorDrawable()).size(8).build()
        assertTrue(run(imageloader.ExecuteRequestLambda(loader, request, null)) is SuccessResult)
        assertTrue(run(imageloader.ProceedChainLambda(request, loader, Size(4, 4), EventListener.NONE, null, null)) is SuccessResult)
        // The plain request reaches the interceptor at its own size 8, while the chain lambda
        // passes the explicit 4 by 4 size.
        assertEquals(listOf(Size(8, 8), Size(4, 4)), sizes)
        // A request with no data fails with an ErrorResult instead of throwing.
        assertTrue(run(imageloader.ExecuteRequestLambda(loader, ImageRequest.Builder(context).build(), null)) is ErrorResult)
    }

    @Test
    fun theContractBuildsTheIntentAndParsesTheResult() {
        val contract = ActivityIntentContract()
        val intent = Intent("pick")
        // buildIntent hands back the very intent it was given.
        assertSame(intent, contract.buildIntent(Robolectric.buildActivity(ComponentActivity::class.java).get(), intent))
        val result = contract.handleActivityResult(intent, 7) as ActivityResult
        // The result code and the intent come back together in an ActivityResult.
        assertEquals(7 to intent, result.resultCode to result.data)
    }

    @Test
    fun theExecutorRunsQueuedWorkInOrderAndPostsToTheMainThread() {
        val executor = MainThreadExecutor(Executors.newFixedThreadPool(4))
        val order = Vector<Int>()
        repeat(100) { i -> executor.execute { order += i } }
        // Tasks run off the test thread, yet the expected order shows the 100 tasks finish in
        // submission order before the dispatcher's runBlocking returns, despite four pool threads.
        assertNotSame(Thread.currentThread(), runBlocking(executor.dispatcher) { Thread.currentThread() })
        assertEquals((0 until 100).toList(), order)
        executor.mainThreadPoster.execute { events += Thread.currentThread() }
        // The poster only queues on the main looper; its task runs during idle, on the main
        // thread.
        assertTrue(events.isEmpty())
        idle()
        assertEquals(listOf(Looper.getMainLooper().thread), events)
    }
}
