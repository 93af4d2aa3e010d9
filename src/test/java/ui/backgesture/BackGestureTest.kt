/*
 * Exercises a side panel's predictive back handling. The handler's slide helper scales the panel
 * during a gesture and slides it off on commit. A separate scale helper shrinks a container, and
 * the callback helpers register with the window's back dispatcher. Each test puts a 400 by 800
 * child in the panel and reads the registered callbacks from the platform dispatcher's
 * per-priority lists.
 */
package ui.backgesture

import android.view.Gravity.END
import android.view.View
import android.window.*
import androidx.activity.BackEventCompat
import backpress.BackCallbackWrapper
import example.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BackGestureTest {
    private val panel = sidePanel().apply { addView(View(context), 400, 800); idle() }
    private val child = panel.getChildAt(0)
    private val handler = SidePanelHandler(panel)
    private val slide = handler.slide

    /**
     * The keys are the platform priorities: 1000000 is PRIORITY_OVERLAY and 0 is PRIORITY_DEFAULT.
     */
    private fun registered(priority: Int) = (panel.findOnBackInvokedDispatcher() as WindowOnBackInvokedDispatcher).mOnBackInvokedCallbacks[priority]
    private fun scales() = listOf(panel.scaleX, panel.scaleY)
    /**
     * A back event at progress 1; the last BackEventCompat argument is the swipe edge, 0 being the
     * left edge.
     */
    private fun start() = handler.startBackProgress(backpress.BackEvent(BackEventCompat(0f, 0f, 1f, 0)))

    @Test
    fun slidesThePanelThroughARegisteredGestureAndRestoresIt() {
        // Passing true registers at overlay priority, as the lookup by 1000000 below shows.
        BackHelperSelector(handler, panel).callbackHelper.register(handler, panel, true)
        val callback = registered(1000000)!!.single() as OnBackAnimationCallback
        callback.onBackStarted(BackEvent(0f, 0f, 0f, 0))
        callback.onBackProgressed(BackEvent(0f, 0f, 1f, 0))
        // From its own edge: 12dp wider, 48dp shorter, pinned left; the child keeps its shape.
        assertEquals(listOf(1.03f, 0.94f, 0f), scales() + panel.pivotX)
        // At the default density one dp is one pixel: 412 over 400 gives 1.03 and 752 over 800
        // gives 0.94, and the child's scaleY exceeds its scaleX by that ratio.
        assertEquals(1.03f / 0.94f * child.scaleX, child.scaleY, 1e-4f)
        callback.onBackInvoked()
        idle()
        // The committed slide reaches -412, matching the widened 412-pixel panel, while
        // translation and scales return to their rest values.
        assertEquals(listOf(-412f, 0f, 1f, 1f), listOf(handler.slidTo, panel.translationX) + scales())
    }

    @Test
    fun shrinksFromTheFarEdgeAndSpringsBackOnlyFromAGesture() {
        // Progress 1 from the END edge with the flag set shrinks the width to 0.94, pivoted at the
        // right side, 400.
        slide.updateBackProgress2(1f, END, true)
        assertEquals(listOf(0.94f, 400f), listOf(panel.scaleX, panel.pivotX))
        slide.cancelBackProgress2()
        idle()
        // Cancelling with no started gesture leaves the scale as it was and logs once under the
        // MaterialBackHelper tag.
        assertEquals(0.94f, panel.scaleX)
        assertEquals(1, ShadowLog.getLogsForTag("MaterialBackHelper").size)
        start()
        slide.cancelBackProgress2()
        idle()
        // Once a gesture has started, cancelling springs the scales back to 1 and clears the
        // stored back event.
        assertEquals(listOf(1f, 1f, null), scales() + slide.backEvent)
    }

    @Test
    fun scalesTheBottomContainerAndResetsIt() {
        val scale = ScaleBackHelper(panel)
        ScaleBackHelper(View(panel.context)).setupVisualsBackProgress(1f) // zero size: left alone
        scale.setupVisualsBackProgress(1f)
        // At full progress the container goes to 0.88 wide and 0.97 high, pivoted at its bottom,
        // 800. The child's scaleY divides out the difference.
        assertEquals(listOf(0.88f, 0.97f, 800f, 0.88f / 0.97f), scales() + panel.pivotY + child.scaleY)
        scale.createResetAnimation().start()
        idle()
        assertEquals(listOf(1f, 1f, 1f), scales() + child.scaleY)
    }

    @Test
    fun registersOnceAtItsPriorityAndUnregisters() {
        val api34 = BackHelperSelector(handler, panel).callbackHelper as BackCallbackHelperApi34
        api34.register(handler, panel, false)
        val first = api34.callback as OnBackAnimationCallback
        api34.register(handler, panel, false)
        // Registering again while already registered keeps the single first callback.
        assertEquals(listOf(first), registered(0))
        api34.unregister(panel)
        first.onBackStarted(BackEvent(0f, 0f, 0f, 0)) // unregistered: not handed on
        // Unregistering clears both the helper's reference and the dispatcher's entry.
        assertEquals(listOf(null, null, null), listOf(api34.callback, registered(0), slide.backEvent))
        val api33 = BackCallbackHelper()
        api33.register(handler, View(panel.context), true) // no window, no dispatcher
        assertNull(api33.callback)
        api33.register(handler, panel, true)
        // This helper registers a wrapper rather than an animation callback.
        assertTrue(registered(1000000)!!.single() is BackCallbackWrapper)
        start()
        api33.callback.onBackInvoked()
        idle()
        // Invoking after start slides to -400, the unscaled panel width.
        assertEquals(-400f, handler.slidTo)
    }
}
