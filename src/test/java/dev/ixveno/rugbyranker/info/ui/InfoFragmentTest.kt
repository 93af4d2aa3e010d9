/*
 * Robolectric tests driving the info screen inside MainActivity against a local ApiServer, whose
 * URL replaces the graph's API base URL. Each test opens the screen from the drawer menu, clicks
 * its buttons, then waits for visible text, started intents, cache sizes or stored settings to
 * change. Repository and settings flows are read with runBlocking. After each test the server
 * stops and the default night mode, which AppCompatDelegate keeps for the whole process, is reset.
 */
package dev.ixveno.rugbyranker.info.ui

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.browser.customtabs.CustomTabsIntent
import api.ApiServer
import coil.Coil
import coil.memory.MemoryCache
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import dev.ixveno.rugbyranker.R
import dev.ixveno.rugbyranker.RugbyRankerApplication
import dev.ixveno.rugbyranker.core.model.Sport
import dev.ixveno.rugbyranker.theme.model.Theme
import dev.ixveno.rugbyranker.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.visibleTexts
import start.waitFor

@RunWith(RobolectricTestRunner::class)
class InfoFragmentTest {
    private val server = ApiServer().start()
    /**
     * Properties initialise in order, so the base URL is switched before the activity below is
     * built and loads anything.
     */
    private val graph = (RuntimeEnvironment.getApplication() as RugbyRankerApplication).graph.also { it.api.baseUrl = server.url }
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    // A new night mode makes a new activity.
    private val activity get() = controller.get()

    @After
    fun stop() {
        server.stop()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    /**
     * Null until the nav host's primary fragment is an InfoFragment.
     */
    private fun info() = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostContainer)!!
        .childFragmentManager.primaryNavigationFragment as? InfoFragment

    private fun open() {
        activity.binding.drawerNavigationView.menu.performIdentifierAction(R.id.infoFragment, 0)
        // The screen counts as open only once its view exists, so clicks find their buttons.
        waitFor { info()?.view != null }
    }

    private fun click(id: Int) = info()!!.requireView().findViewById<View>(id).performClick()

    /**
     * Waits for a started activity and removes it from the queue, so the next call sees the
     * following one.
     */
    private fun started(): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private fun shows(text: String) = text in visibleTexts(activity.window.decorView)

    /**
     * Keeps only the list from the repository's first emission.
     */
    private fun rankings(sport: Sport) = runBlocking { graph.rankingRepository.rankings(sport).first() }.first

    private fun theme() = runBlocking { graph.settings.theme.first() }

    @Test
    fun showsTheVersion() {
        open()
        waitFor { shows("Version 2.1.13") }
    }

    @Test
    fun shareAndTheStorePageCarryTheStoreLink() {
        val store = "https://play.google.com/store/apps/details?id=com.example.app"
        open()
        click(R.id.share)
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Share starts a chooser wrapping a text intent whose text ends with the store link; the
        // store page opens that link itself.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(store))
        click(R.id.storePage)
        assertEquals(store, started().dataString)
    }

    @Test
    fun sourceAndExplanationPagesOpenInTheThemesColours() {
        // The theme is stored before opening, so the screen reads dark and the tabs use the dark
        // colour scheme.
        runBlocking { graph.settings.setTheme(Theme.DARK) }
        open()
        waitFor { info()!!.theme == Theme.DARK }
        for ((id, url) in mapOf(R.id.sourcePage to "https://repo.example/project/source",
                R.id.rankingsExplanation to "https://www.world.rugby/tournaments/rankings/explanation")) {
            click(id)
            val tab = started()
            assertEquals(url, tab.dataString)
            assertEquals(CustomTabsIntent.COLOR_SCHEME_DARK, tab.getIntExtra(CustomTabsIntent.EXTRA_COLOR_SCHEME, -1))
        }
    }

    @Test
    fun licencesOpensAndLists() {
        open()
        click(R.id.licences)
        // Starts the licences activity from the captured intent to check that it lists an entry.
        val licences = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, started()).setup().get()
        assertTrue("Insetter: Apache License 2.0" in visibleTexts(licences.window.decorView))
    }

    @Test
    fun reloadRefreshesEverySportAndReportsSuccessOrFailure() {
        open()
        // Edits the server's first women's ranking, so only a real reload shows 99.5.
        server.data.getJSONObject("sports").getJSONObject("WOMENS").getJSONArray("rankings").getJSONObject(0).put("points", 99.5)
        click(R.id.reloadRankings)
        waitFor { shows("Rankings reloaded") }
        assertEquals(99.5f, rankings(Sport.WOMENS)[0].points)
        // With the server failing, the same click reports the failure message instead.
        server.failing = true
        click(R.id.reloadRankings)
        waitFor { shows("Could not reload the rankings") }
    }

    @Test
    fun clearCacheEmptiesTheRankingsAndTheImageCaches() {
        open()
        val memory = Coil.imageLoader(activity).memoryCache!!
        val disk = Coil.imageLoader(activity).diskCache!!
        memory[MemoryCache.Key("image")] = MemoryCache.Value(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        disk.openEditor("image")!!.apply { disk.fileSystem.write(data) { writeUtf8("image") } }.commit()
        // Waits until rankings have loaded and both caches hold an entry, so clearing has
        // something to remove.
        waitFor { rankings(Sport.MENS).isNotEmpty() && memory.size > 0 && disk.size > 0 }
        click(R.id.clearCache)
        waitFor { memory.size == 0 && disk.size == 0L }
        assertTrue(rankings(Sport.MENS).isEmpty())
    }

    @Test
    fun choosingAThemeStoresItAndSetsTheNightModeAndResetRestoresTheDefault() {
        open()
        // Picks the radio button at the theme's ordinal, relying on the group's children following
        // the enum's order.
        info()!!.requireView().findViewById<RadioGroup>(R.id.themes).getChildAt(Theme.DARK.ordinal).performClick()
        waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(Theme.DARK, theme())
        click(R.id.resetTheme)
        // Reset stores the system theme and switches night mode back to following the system.
        waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM }
        assertEquals(Theme.SYSTEM, theme())
    }
}
