/*
 * Robolectric tests of the prediction bottom sheet as MainActivity shows it, with a local
 * ApiServer supplying the rankings. The tests open the sheet from the FAB or from a prediction
 * chip, operate its team pickers, score buttons and switches, and then check the ranking view
 * model's predictions LiveData and the visible texts. host, screen and predictions are getters, so
 * each use looks up the current fragment again. Some tests set predictions directly on the view
 * model to begin from a known list.
 */
package dev.ixveno.rugbyranker.prediction.ui

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import api.ApiServer
import com.google.android.material.chip.Chip
import dev.ixveno.rugbyranker.R
import dev.ixveno.rugbyranker.RugbyRankerApplication
import dev.ixveno.rugbyranker.prediction.model.Prediction
import dev.ixveno.rugbyranker.prediction.model.Team
import dev.ixveno.rugbyranker.ui.MainActivity
import dev.ixveno.rugbyranker.ui.SportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import prediction.ui.PopupMenuClickListener
import start.visibleTexts
import start.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PredictionSheetTest {
    private val server = ApiServer().start()
    /**
     * The base URL has to be set before the activity is built, because the activity starts loading
     * rankings as soon as it is set up.
     */
    private val activity = (RuntimeEnvironment.getApplication() as RugbyRankerApplication).graph.api.let {
        it.baseUrl = server.url
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostContainer)!!.childFragmentManager
    private val screen get() = host.primaryNavigationFragment as SportFragment
    private val predictions get() = screen.getRankingViewModel().predictions
    private val mensLeader = "1. South Africa 93.94"
    /**
     * Japan at home beating South Africa 30–0, with both flags off.
     */
    private val jpnRsa = Prediction(Team("JPN", "Japan", "JPN"), Team("RSA", "South Africa", "RSA"), 30, 0, false, false)

    @After
    fun stop() = server.stop()

    private fun texts() = visibleTexts(activity.window.decorView)

    /**
     * single() fails the test when no sheet, or more than one sheet, is open.
     */
    private fun sheet() = host.fragments.filterIsInstance<PredictionBottomSheetDialogFragment>().single()

    private fun sheetView(id: Int) = sheet().requireView().findViewById<View>(id)!!

    /** Opens a team picker and chooses the team at [position] (ranking order). */
    private fun pick(id: Int, position: Int) {
        sheetView(id).performClick()
        (shadowOf(sheetView(id)).onClickListener as PopupMenuClickListener).popupMenu.performItemClick(position)
    }

    private fun chip(): Chip {
        // The chip bar fills asynchronously, so the test waits for its first view holder.
        waitFor { screen.binding.predictionBar.findViewHolderForAdapterPosition(0) != null }
        return screen.binding.predictionBar.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Chip>(R.id.chip)!!
    }

    private fun openFromFab() {
        waitFor { mensLeader in texts() && screen.binding.fab.isShown }
        screen.binding.fab.performClick()
        // The sheet is ready once its view model has loaded all 12 teams.
        waitFor { sheet().getViewModel().teams.value?.size == 12 }
    }

    @Test
    fun addsAPredictionShownAsAChipAndInTheRankings() {
        openFromFab()
        pick(R.id.homeTeamButton, 0)
        pick(R.id.awayTeamButton, 1)
        // Two taps bring the home score to 2.
        repeat(2) { sheetView(R.id.homeIncrement).performClick() }
        // Held for 250 ms: now, at 100 and at 200 ms. Frames must not move the clock meanwhile.
        val hold = sheetView(R.id.awayIncrement)
        ShadowChoreographer.setPaused(true)
        hold.performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        // Lifting the finger ends the repeat; the further 500 ms show that no more increments come
        // after it.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("3", (sheetView(R.id.awayScore) as TextView).text.toString())
        ShadowChoreographer.setPaused(false)
        sheetView(R.id.noHomeAdvantageSwitch).performClick()
        sheetView(R.id.confirmButton).performClick()
        // Team 0 (South Africa) plays at home against team 1 (New Zealand), and the result lowers
        // South Africa from 93.94 to 92.58.
        waitFor { "RSA 2 – 3 NZL" in texts() && "1. South Africa 92.58" in texts() }
        assertEquals(1, predictions.value!!.size)
    }

    @Test
    fun tappingAChipEditsItsPredictionInPlace() {
        waitFor { mensLeader in texts() }
        val other = jpnRsa.copy(homeTeam = Team("NZL", "New Zealand", "NZL"))
        // Two predictions, so that editing the first one can be checked not to change or move the
        // second.
        predictions.value = listOf(jpnRsa, other)
        chip().performClick()
        waitFor { sheet().view != null }
        // The decrement takes the home score from 30 to 29, and the switch sets rugbyWorldCup, as
        // the final check expects.
        sheetView(R.id.homeDecrement).performClick()
        sheetView(R.id.rugbyWorldCupSwitch).performClick()
        sheetView(R.id.confirmButton).performClick()
        waitFor { "JPN 29 – 0 RSA" in texts() }
        assertEquals(listOf(jpnRsa.copy(homeScore = 29, rugbyWorldCup = true), other), predictions.value)
    }

    @Test
    fun closingAChipRemovesItsPredictionAndRestoresTheRankings() {
        waitFor { mensLeader in texts() }
        predictions.value = listOf(jpnRsa)
        // The 30–0 loss to Japan lowers South Africa from 93.94 to 90.94.
        waitFor { "1. South Africa 90.94" in texts() }
        chip().performCloseIconClick()
        waitFor { mensLeader in texts() }
        assertEquals(emptyList<Prediction>(), predictions.value)
        // The chip bar is hidden once no predictions are left.
        assertFalse(screen.binding.predictionBar.isShown)
    }

    @Test
    fun cancelChangesNothing() {
        waitFor { mensLeader in texts() }
        predictions.value = listOf(jpnRsa)
        chip().performClick()
        waitFor { sheet().view != null }
        sheetView(R.id.homeIncrement).performClick()
        sheetView(R.id.cancelButton).performClick()
        // Cancel has to close the sheet before the unchanged list is checked.
        waitFor { host.fragments.none { it is PredictionBottomSheetDialogFragment } }
        assertEquals(listOf(jpnRsa), predictions.value)
    }

    @Test
    fun confirmIsRefusedWhileATeamIsMissing() {
        openFromFab()
        pick(R.id.homeTeamButton, 0)
        // The home team has to be stored in the input before the disabled confirm button is
        // checked; otherwise the check could run too early.
        waitFor { sheet().getViewModel().input.value!!.homeTeam != null }
        assertFalse(sheetView(R.id.confirmButton).isEnabled)
        pick(R.id.awayTeamButton, 1)
        waitFor { sheetView(R.id.confirmButton).isEnabled }
        // Enabling confirm does not add a prediction by itself.
        assertTrue(predictions.value!!.isEmpty())
    }
}
