package app.threading

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainThreadExecutorTest {
    @Test
    fun runsQueuedWorkInOrderAndPostsToTheMainThread() {
        val executor = MainThreadExecutor(Executors.newFixedThreadPool(4))
        val order = Collections.synchronizedList(ArrayList<Int>())
        val done = CountDownLatch(1)
        repeat(100) { i -> executor.execute { order += i } }
        executor.execute { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals((0 until 100).toList(), order)
        assertNotSame(Thread.currentThread(), runBlocking(executor.dispatcher) { Thread.currentThread() })
        var ranOn: Thread? = null
        executor.mainThreadPoster.execute { ranOn = Thread.currentThread() }
        assertNull(ranOn)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, ranOn)
    }
}
