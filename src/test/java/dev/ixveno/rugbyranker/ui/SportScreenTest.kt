/*
 * Robolectric tests of MainActivity's sport screen against a local ApiServer: the ranking it opens
 * with, switching sport from the drawer, predictions changing the ranking, the tabs and pager,
 * back handling and a manual refresh. Each test waits for the men's leader text, so the first load
 * has finished before the test acts. screen looks up the current SportFragment each time it is
 * called, because switching sport replaces it.
 */
package dev.ixveno.rugbyranker.ui

import api.ApiServer
import dev.ixveno.rugbyranker.R
import dev.ixveno.rugbyranker.RugbyRankerApplication
import dev.ixveno.rugbyranker.core.model.Sport
import dev.ixveno.rugbyranker.prediction.model.Prediction
import dev.ixveno.rugbyranker.prediction.model.Team
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.visibleTexts
import start.waitFor

@RunWith(RobolectricTestRunner::class)
class SportScreenTest {
    private val server = ApiServer().start()
    /**
     * The base URL is set before the activity is built, so its first requests reach this server.
     */
    private val activity = (RuntimeEnvironment.getApplication() as RugbyRankerApplication).graph.api.let {
        it.baseUrl = server.url
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    private val mensLeader = "1. South Africa 93.94"

    @After
    fun stop() = server.stop()

    private fun texts() = visibleTexts(activity.window.decorView)

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostContainer)!!
        .childFragmentManager.primaryNavigationFragment as SportFragment

    @Test
    fun startsOnTheFirstSportWithItsRankingAndTheDrawerSwitchesSport() {
        waitFor { mensLeader in texts() }
        assertEquals(Sport.MENS, screen().getSport())
        // Runs the drawer's women's entry as if it had been tapped.
        activity.binding.drawerNavigationView.menu.performIdentifierAction(R.id.womensFragment, 0)
        waitFor { "1. England 97.22" in texts() }
        assertEquals(Sport.WOMENS, screen().getSport())
        assertFalse(mensLeader in texts())
    }

    @Test
    fun predictionsChangeTheRankingShown() {
        waitFor { mensLeader in texts() }
        val team = { id: String, name: String -> Team(id, name, id) }
        screen().getRankingViewModel().predictions.value = listOf(Prediction(team("JPN", "Japan"), team("RSA", "South Africa"), 30, 0, false, false))
        waitFor { "1. South Africa 90.94" in texts() }
        // No text starting with "Updated" is shown while the ranking includes predictions.
        assertTrue(texts().none { it.startsWith("Updated") })
    }

    @Test
    fun aTabShowsItsPage() {
        waitFor { mensLeader in texts() }
        screen().binding.appBar.tabLayout.getTabAt(1)!!.select()
        waitFor { screen().binding.viewPager.currentItem == 1 }
        waitFor { "Ireland 13 – 23 New Zealand (COMPLETE)" in texts() }
        assertFalse(mensLeader in texts())
    }

    @Test
    fun backFromALaterPageReturnsToTheFirstThenLeaves() {
        waitFor { mensLeader in texts() }
        // Setting the pager directly checks that the tab selection follows the page.
        screen().binding.viewPager.currentItem = 1
        waitFor { screen().binding.appBar.tabLayout.selectedTabPosition == 1 }
        assertFalse(mensLeader in texts())
        // The first back press returns to page 0 and keeps the activity; only the second one
        // finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { mensLeader in texts() }
        assertEquals(0, screen().binding.appBar.tabLayout.selectedTabPosition)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refreshShowsTheRefreshingStateThenTheNewRanking() {
        waitFor { mensLeader in texts() }
        // The new points of 95.5 are expected to appear with two decimals, as "95.50".
        server.data.getJSONObject("sports").getJSONObject("MENS").getJSONArray("rankings").getJSONObject(0).put("points", 95.5)
        val button = screen().binding.appBar.button
        // What the button shows at each refreshing state (this observer runs after the screen's).
        val shown = mutableListOf<String>()
        // This observer is added after the screen's own observer, so each entry records the button
        // after the screen has already updated it.
        screen().getRankingViewModel().refreshing.observeForever { shown += "${button.isEnabled} ${button.text}" }
        button.performClick()
        waitFor { shown.size == 3 }
        // The states are not refreshing, then refreshing, then not refreshing again.
        assertEquals(listOf("true Refresh", "false Refreshing…", "true Refresh"), shown)
        waitFor { "1. South Africa 95.50" in texts() }
    }
}
