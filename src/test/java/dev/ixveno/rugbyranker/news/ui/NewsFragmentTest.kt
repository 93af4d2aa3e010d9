/*
 * Robolectric tests of the news screen, hosted in a NavHostFragment on a plain AppCompatActivity,
 * with a local ApiServer as the news source. start inflates the app's navigation graph, turns its
 * info destination into an empty Fragment used as the start destination, and then navigates to the
 * news screen so that Up has somewhere to return to. The local waitFor idles the main looper and
 * polls for ten seconds of real time, because the network work runs on other threads. The tests
 * read cards straight from the RecyclerView's view holders, so a card is null until it is laid
 * out.
 */
package dev.ixveno.rugbyranker.news.ui

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiServer
import com.google.android.material.color.MaterialColors
import dev.ixveno.rugbyranker.R
import dev.ixveno.rugbyranker.RugbyRankerApplication
import dev.ixveno.rugbyranker.theme.model.Theme
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class NewsFragmentTest {
    private val server = ApiServer().start()
    private val graph = (RuntimeEnvironment.getApplication() as RugbyRankerApplication).graph.also { it.api.baseUrl = server.url }
    /**
     * A bare activity is enough, since start adds its own navigation host to the content view.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private lateinit var nav: NavController
    private lateinit var news: NewsFragment

    @After
    fun stop() = server.stop()

    /** Opens the news screen over a plain start destination. */
    private fun start() {
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        nav = host.navController
        nav.graph = nav.navInflater.inflate(R.xml.main_graph).apply {
            (findNode(R.id.infoFragment) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
            setStartDestination(R.id.infoFragment)
        }
        nav.navigate(R.id.newsFragment)
        // Navigation commits the fragment asynchronously, so the news fragment only becomes the
        // primary fragment after the looper has run.
        waitFor { host.childFragmentManager.primaryNavigationFragment is NewsFragment }
        news = host.childFragmentManager.primaryNavigationFragment as NewsFragment
    }

    private fun waitFor(condition: () -> Boolean) {
        // The deadline uses the real time, because the looper's virtual clock does not advance
        // while the test waits for the network.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            // A short real pause gives the network threads time to post their results.
            Thread.sleep(20)
        }
    }

    private fun card(position: Int) = news.binding.list.findViewHolderForAdapterPosition(position)?.itemView

    private fun text(position: Int, id: Int) = card(position)!!.findViewById<TextView>(id).text.toString()

    /**
     * True only if view is shown and is a TextView with exactly this text, or is a group in which
     * some child satisfies the same test recursively.
     */
    private fun shows(view: View, text: String): Boolean = view.isShown && (view is TextView && view.text == text ||
        view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    @Test
    fun loadsPagesIntoCardsWithDatesAndAlternatingColours() {
        val items = server.data.getJSONArray("news")
        // Adds three copies of the item at index 8 with new ids and times 0, 1 and 2 ms, so that
        // the list grows from 9 items to 12.
        for (i in 0..2) items.put(JSONObject(items.getJSONObject(8).toString()).put("id", "old$i").put("timeMillis", i))
        // noon UTC, so that the dates hold in any time zone; the clock is half an hour later
        items.getJSONObject(0).put("timeMillis", 1765886400000)
        // This is exactly 86,400,000 ms (one day) before item 0, so the second card shows the day
        // before "Today".
        items.getJSONObject(1).put("timeMillis", 1765800000000)
        // Moves the shadow clock by the difference from its current time, so that it lands on that
        // exact millisecond.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1765888200000 - ShadowSystem.currentTimeMillis()))
        start()
        // The image of card 3 is waited for as well, so that its layout is finished before the
        // colours are read.
        waitFor { news.adapter.itemCount == 12 && card(3)?.findViewById<ImageView>(R.id.image)?.drawable != null }
        assertEquals("Springboks stay top after the autumn tests", text(0, R.id.title))
        assertEquals("Today", text(0, R.id.time))
        assertEquals("15 Dec, 2025", text(1, R.id.time))
        val own = activity.getColor(R.color.news_card_background)
        val theme = MaterialColors.getColor(card(0)!!, R.attr.colorSurfaceVariant)
        // The first four cards are expected in the order own, theme, theme, own.
        assertEquals(listOf(own, theme, theme, own), (0..3).map { (card(it)!!.background as ColorDrawable).color })
    }

    @Test
    fun serverErrorShowsRetryThenRetryLoadsAndALaterErrorShowsTheMessageBar() {
        // The server fails before the screen opens, so the first load fails and the retry button
        // appears.
        server.failing = true
        start()
        val retry = news.binding.retryButton
        waitFor { retry.isShown }
        server.failing = false
        retry.performClick()
        // Nine items is the server's default news list.
        waitFor { news.adapter.itemCount == 9 && !retry.isShown }
        server.failing = true
        // SwipeRefreshLayout has no public way to fire its listener, so its private mListener
        // field is read and called directly, as a pull-down gesture would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(news.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { shows(activity.window.decorView, "Could not load the news") }
        // After a later failure the list keeps its nine items and the retry button stays hidden.
        assertTrue(!retry.isShown && news.adapter.itemCount == 9)
    }

    @Test
    fun cardOpensItsArticleInACustomTabWithTheThemesColourScheme() {
        // The theme is stored before the screen opens, so that the fragment reads the dark
        // setting.
        runBlocking { graph.settings.setTheme(Theme.DARK) }
        start()
        waitFor { card(0) != null }
        card(0)!!.performClick()
        // The activity may be started after the click returns, so the test waits until the shadow
        // has recorded a started activity.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("https://news.example.org/articles/1", intent.dataString)
        // The default of -1 makes a missing colour-scheme extra fail the check.
        assertEquals(CustomTabsIntent.COLOR_SCHEME_DARK, intent.getIntExtra(CustomTabsIntent.EXTRA_COLOR_SCHEME, -1))
    }

    @Test
    fun upLeavesTheScreen() {
        start()
        val toolbar = news.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        waitFor { nav.currentDestination!!.id == R.id.infoFragment }
    }
}
