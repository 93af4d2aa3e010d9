/*
 * Checks the carousel keyline helpers: keylineLines gives one line per keyline as start and end
 * coordinates, and keylineRefreshes counts relayouts.
 */
package app.carousel

import com.google.android.material.carousel.CarouselLayoutManager
import example.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CarouselTest {
    @Test
    fun drawsALinePerKeylineWithinTheBounds() {
        // Horizontal keyline i is a vertical line at x = 50(i + 1) from y 20 to 160; zero keylines
        // give no lines.
        assertEquals(List(3) { listOf(50f * (it + 1), 20f, 50f * (it + 1), 160f) }, keylineLines(CarouselLayoutManager.HORIZONTAL, 3))
        assertEquals(List(2) { listOf(10f, 50f * (it + 1), 370f, 50f * (it + 1)) }, keylineLines(CarouselLayoutManager.VERTICAL, 2))
        assertEquals(0, keylineLines(CarouselLayoutManager.HORIZONTAL, 0).size)
    }

    @Test
    fun relaysOutOnlyWhenTheBoundsChange() {
        assertEquals(listOf(0, 1, 0, 1), listOf(keylineRefreshes(0, 400, 800), keylineRefreshes(0, 400, 700), keylineRefreshes(1, 400, 800), keylineRefreshes(1, 300, 800)))
    }
}
