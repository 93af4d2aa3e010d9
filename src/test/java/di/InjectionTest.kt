/*
 * A Robolectric test that each fragment kind in MainActivity gets its component and its view
 * models from the application graph. It gathers five fragments: the sport screen, the ranking and
 * match pages inside it, the live-match screen and the info screen. It opens the second tab so
 * that a match page is created, then navigates to the other screens one at a time and collects
 * each as the host's primary fragment.
 */
package di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import api.ApiServer
import app.info.InjectedFragment
import app.ui.livematch.LiveMatchAction
import app.ui.refresh.RefreshViewModel
import dev.ixveno.rugbyranker.R
import dev.ixveno.rugbyranker.RugbyRankerApplication
import dev.ixveno.rugbyranker.core.model.Sport
import dev.ixveno.rugbyranker.info.ui.InfoFragment
import dev.ixveno.rugbyranker.live.ui.LiveMatchFragment
import dev.ixveno.rugbyranker.match.ui.MatchFragment
import dev.ixveno.rugbyranker.ranking.ui.RankingFragment
import dev.ixveno.rugbyranker.ui.MainActivity
import dev.ixveno.rugbyranker.ui.SportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.waitFor

@RunWith(RobolectricTestRunner::class)
class InjectionTest {
    private val server = ApiServer().start()
    /**
     * The API base URL points at this test's server before the activity starts making requests.
     */
    private val graph = (RuntimeEnvironment.getApplication() as RugbyRankerApplication).graph.also { it.api.baseUrl = server.url }

    @After
    fun stop() = server.stop()

    @Test
    fun eachFragmentKindGetsItsComponentAndItsViewModelsFromTheGraph() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostContainer) as NavHostFragment
        val current = { host.childFragmentManager.primaryNavigationFragment }
        val sport = current() as SportFragment
        // Selecting tab 1 makes the pager create a MatchFragment next to the RankingFragment.
        sport.binding.appBar.tabLayout.getTabAt(1)!!.select()
        waitFor { sport.childFragmentManager.fragments.any { it is MatchFragment } }
        val fragments = mutableListOf<Fragment>(sport)
        fragments += sport.childFragmentManager.fragments.filter { it is RankingFragment || it is MatchFragment }
        host.navController.navigate(LiveMatchAction(Sport.MENS))
        waitFor { current() is LiveMatchFragment }
        val live = current() as LiveMatchFragment
        host.navController.navigate(R.id.infoFragment)
        waitFor { current() is InfoFragment }
        fragments += listOf(live, current()!!)

        // The five fragments have to report five different kinds.
        assertEquals(5, fragments.map { (it as InjectedFragment).kind }.toSet().size)
        for (fragment in fragments) {
            // The component is cast to LiveMatchComponent for every fragment, so this fails if any
            // fragment's component has a different type.
            val component = (fragment as InjectedFragment).generatedComponent() as LiveMatchComponent
            assertSame(graph, component.appComponent)
            // A second call has to return the same component instance.
            assertSame(component, fragment.generatedComponent())
            assertTrue(fragment.defaultViewModelProviderFactory is ViewModelFactory)
        }
        assertNotNull(live.presenter)
        // ViewModelProvider(live) uses the fragment's default factory, and the sport comes from
        // the arguments of the navigation action.
        val model = ViewModelProvider(live)[RefreshViewModel::class.java]
        assertEquals(Sport.MENS, model.sport)
    }
}
