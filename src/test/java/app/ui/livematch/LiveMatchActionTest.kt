/*
 * Checks that LiveMatchAction uses the openLiveMatch action id and puts its sport in the arguments
 * under "sport".
 */
package app.ui.livematch

import dev.ixveno.rugbyranker.R
import dev.ixveno.rugbyranker.core.model.Sport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveMatchActionTest {
    @Test
    fun carriesTheSportToTheLiveMatchDestination() {
        val action = LiveMatchAction(Sport.WOMENS)
        assertEquals(R.id.openLiveMatch, action.actionId)
        assertEquals(Sport.WOMENS, action.arguments.getSerializable("sport"))
    }
}
