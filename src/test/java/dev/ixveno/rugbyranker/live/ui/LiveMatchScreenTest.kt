/*
 * Robolectric tests of the live-match screen and its refresh view model, run against a local
 * ApiServer whose JSON data the tests edit between refreshes. Each test instance starts its own
 * server and points the application graph's API base URL at it, and stop shuts the server down
 * after the test. The refresh is driven by virtual time: a test edits server.data first, then
 * calls tick to move the main looper 60 s ahead, then polls with waitFor until the screen or the
 * recorded states show the change.
 */
package dev.ixveno.rugbyranker.live.ui

import android.os.Looper
import android.view.View
import androidx.lifecycle.SavedStateHandle
import api.ApiServer
import app.ui.refresh.RefreshState
import app.ui.refresh.RefreshViewModel
import dev.ixveno.rugbyranker.R
import dev.ixveno.rugbyranker.RugbyRankerApplication
import dev.ixveno.rugbyranker.core.model.Sport
import dev.ixveno.rugbyranker.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.visibleTexts
import start.waitFor
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class LiveMatchScreenTest {
    private val server = ApiServer().start()
    /**
     * The graph belongs to the application and is shared, so the base URL is overwritten for every
     * test instance so that each request reaches this test's server.
     */
    private val graph = (RuntimeEnvironment.getApplication() as RugbyRankerApplication).graph.also { it.api.baseUrl = server.url }

    @After
    fun stop() = server.stop()

    /** The job's 60 s wait, in the main looper's virtual time. */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))

    /**
     * A live-match view model of [sport] and the states it goes through. It is built off the main
     * thread, so that its first refresh waits for the main looper and no state passes unseen: built
     * on the main thread, a fast answer would let the refresh run inside the constructor.
     */
    private fun model(sport: Sport): Pair<RefreshViewModel, MutableList<RefreshState>> {
        lateinit var model: RefreshViewModel
        // join makes sure model is assigned before it is read on the next line.
        thread { model = RefreshViewModel(graph, SavedStateHandle(mapOf("sport" to sport))) }.join()
        // The observer is added before the main looper runs again, so the first state the model
        // posts is recorded as well.
        return model to mutableListOf<RefreshState>().also { states -> model.state.observeForever { states += it } }
    }

    @Test
    fun theSportScreenOpensTheLiveMatchesWhichFollowTheMinutelyRefresh() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val texts = { visibleTexts(activity.window.decorView) }
        waitFor { "1. South Africa 93.94" in texts() }
        activity.findViewById<View>(R.id.liveMatchButton).performClick()
        waitFor { texts().containsAll(listOf("France 10 – 7 Argentina (LIVE, FIRST)", "England 17 – 20 Australia (LIVE, HALF_TIME)")) }
        // The expected texts show that index 1 is the France v Argentina match, so its score
        // becomes 15–7 for the next refresh.
        server.data.getJSONArray("matches").getJSONObject(1).put("scores", org.json.JSONArray(listOf(15, 7)))
        tick()
        waitFor { "France 15 – 7 Argentina (LIVE, FIRST)" in texts() }
    }

    @Test
    fun aDisabledSportWithNoLiveMatchesGetsAnEmptyListInsteadOfARefresh() {
        val (model, states) = model(Sport.WOMENS)
        val posted = mutableListOf<Any?>()
        model.items.observeForever { posted += it }
        // A single empty list and a final IDLE state show that the model posted no matches and did
        // not stay in a refresh.
        waitFor { posted == listOf(emptyList<Any>()) && states.last() == RefreshState.IDLE }
        assertEquals(false, model.sportEnabled)
        // Changes the status of the match at index 6 so that a refresh would have a different
        // answer to report.
        server.data.getJSONArray("matches").getJSONObject(6).put("status", "L1")
        // Earlier states are cleared, so that only states from the next tick are checked.
        states.clear()
        tick()
        waitFor { posted.size == 2 }
        assertEquals(listOf(emptyList<Any>(), emptyList<Any>()), posted)
        // The second empty list came without any state change, so no refresh cycle ran.
        assertEquals(emptyList<RefreshState>(), states)
    }

    @Test
    fun aSportThatCannotBeCheckedCountsAsEnabledAndTheRefreshGoesOn() {
        // The server fails before the model is built, so the check of whether the sport is enabled
        // fails too.
        server.failing = true
        val (model, states) = model(Sport.MENS)
        waitFor { states == listOf(RefreshState.IDLE, RefreshState.ACTIVE, RefreshState.IDLE) }
        assertEquals(true, model.sportEnabled)
        // The failed refresh leaves items unset rather than posting an empty list.
        assertEquals(null, model.items.value)
        server.failing = false
        tick()
        waitFor { model.items.value?.size == 2 }
    }
}
