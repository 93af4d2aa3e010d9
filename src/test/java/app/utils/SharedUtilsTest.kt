package app.utils

import app.utils.SharedUtils.Companion.toMatch
import dev.ixveno.rugbyranker.core.api.Content
import dev.ixveno.rugbyranker.core.model.Sport
import dev.ixveno.rugbyranker.match.model.Half.*
import dev.ixveno.rugbyranker.match.model.Status.*
import kotlinx.coroutines.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.time.DurationUnit.*

@RunWith(RobolectricTestRunner::class)
class SharedUtilsTest {
    @Test
    fun coroutineExceptionsGoToTheHandlerOrTheThread(): Unit = with(SharedUtils) {
        val failure = IllegalStateException()
        val seen = mutableListOf<Throwable>()
        // Thread-level delivery lands in seen; the handler is removed again at the end so it can't
        // reach other tests.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> seen += e }
        handleCoroutineException(CoroutineExceptionHandler { _, e -> seen += e }, failure)
        handleCoroutineException(CoroutineExceptionHandler { _, _ -> error("handler") }, failure)
        handleCoroutineException(CoroutineName("c"), failure)
        Thread.currentThread().uncaughtExceptionHandler = null
        // A handler that throws sends the thread a new exception caused by the handler's error,
        // with the original suppressed; a context without a handler goes to the thread directly.
        assertEquals(listOf(failure, "handler", failure), listOf(seen[0], seen[1].cause!!.message, seen[2]))
        // The original failure also gains one suppressed exception of the checked type.
        assertTrue(seen[1].suppressed[0] === failure && failure.suppressed.single() is T3.g_2)
    }

    @Test
    fun startsACoroutineThroughItsDispatcher(): Unit = with(SharedUtils) {
        var runs = 0
        val block: (Any?, Continuation<Any?>) -> Any? = { _, _ -> runs++ }
        for (context in listOf(Executor { runs += 10; it.run() }.asCoroutineDispatcher(), CoroutineName("plain"))) {
            val completion = O3.a_2(context)
            startCoroutine(block, completion, completion)
            assertTrue(completion.isCompleted)
        }
        // The dispatcher adds 10 and runs the block (+1); the plain context runs it directly (+1):
        // 12 in all.
        assertEquals(12, runs)
        val broken = O3.a_2(Executor { error("rejected") }.asCoroutineDispatcher())
        assertThrows(IllegalStateException::class.java) { startCoroutine(block, broken, broken) }
        // When the dispatcher throws, the error reaches the caller and the completion is
        // cancelled.
        assertTrue(broken.isCancelled)
    }

    @Test
    fun claimsAndReusesCancellableContinuations(): Unit = with(SharedUtils) {
        val delegate = Continuation<Any?>(CoroutineName("d")) {}
        // A plain continuation is wrapped in mode 1, a dispatched one in mode 2.
        assertEquals(1, getOrCreateCancellable(delegate).mode)
        val dispatched = T3.h_2(Dispatchers.Unconfined, delegate)
        val claimed = getOrCreateCancellable(dispatched)
        assertEquals(2 to T3.a_2.d, claimed.mode to dispatched.reusable)
        claimed.state = "done"
        claimed.decisionAndIndex = 0
        dispatched.reusable = claimed
        // A reusable continuation already claimed is handed back, with its state and
        // decisionAndIndex reset.
        assertSame(claimed, getOrCreateCancellable(dispatched))
        assertEquals(O3.b_2.e to 536870911, claimed.state to claimed.decisionAndIndex)
        var disposed = false
        claimed.parentHandle = DisposableHandle { disposed = true }
        claimed.state = O3.p_2("result", "token")
        dispatched.reusable = claimed
        // With this state a new continuation replaces the old one, whose parent handle is
        // disposed.
        assertTrue(getOrCreateCancellable(dispatched) !== claimed && disposed)
        dispatched.reusable = "junk"
        // Any other value in the reusable slot is rejected.
        assertThrows(IllegalStateException::class.java) { getOrCreateCancellable(dispatched) }
    }

    @Test
    fun completionHandlerMasks(): Unit = runBlocking {
        val job = Job()
        val gate = CompletableDeferred<Unit>()
        // NonCancellable keeps the job cancelling but not complete until the gate opens, so
        // cancelling and completion happen at separate times.
        launch(job) { withContext(NonCancellable) { gate.await() } }
        // Lets the child start before handlers are added.
        yield()
        val calls = IntArray(3)
        val add = { index: Int, mask: Int -> SharedUtils.invokeOnCompletionWithDefaults(job, index < 2, { calls[index] += mask + 1 }, mask) }
        add(0, 0)
        add(1, 1)
        job.cancel()
        // Mask 0 keeps onCancelling true, so handler 0 runs on cancel; mask 1 replaces it with
        // false, so handler 1 waits for completion.
        assertEquals(listOf(1, 0), calls.take(2))
        gate.complete(Unit)
        job.join()
        add(2, 0)
        add(2, 2)
        // Handler 1 adds 2 at completion; on the finished job, mask 0 adds nothing, while mask 2
        // runs its handler at once, adding 3.
        assertEquals(listOf(1, 2, 3), calls.toList())
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any) = value as T

    @Test
    fun smallHelpers(): Unit = with(SharedUtils) {
        // Negative input passes through unchanged, and 1 shl 30 saturates at Int.MAX_VALUE.
        assertEquals(listOf(-1, 3, 17, Int.MAX_VALUE), listOf(-1, 2, 12, 1 shl 30).map(::newCapacity))
        assertEquals(5, buildFlags(true, false, false, false, true, false))
        assertEquals("?,?", StringBuilder().also { appendPlaceholders(2, it) }.toString())
        // Compares one byte of the first array from index 1 with the second from index 0: 2 equals
        // 2, while 1 and 2 differ.
        assertEquals(true to false, regionMatches(1, 0, 1, byteArrayOf(1, 2), byteArrayOf(2)) to regionMatches(0, 0, 1, byteArrayOf(1), byteArrayOf(2)))
        checkBounds(10, 8, 2)
        // Size 10 from offset 8 fits length 2 but not 3.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { checkBounds(10, 8, 3) }
        assertEquals("radix 37 was not in valid range 2..36", assertThrows(IllegalArgumentException::class.java) { checkRadix(37) }.message)
        // Ignoring case matches the sharp s with its capital form; without it, 'a' and 'A' differ.
        assertEquals(true to false, charEquals('ß', 'ẞ', true) to charEquals('a', 'A', false))
        val readOnly = object : AbstractMap<Any?, Any?>() { override val entries = emptySet<Map.Entry<Any?, Any?>>() }
        assertThrows(ClassCastException::class.java) { asMutableMap(unchecked(readOnly)) }
        checkFunctionArity(1, { x: Int -> x })
        assertThrows(ClassCastException::class.java) { checkFunctionArity(2, { x: Int -> x }) }
        assertThrows(UnsupportedOperationException::class.java) { checkInstantiable(Number::class.java) }
        assertEquals(Integer::class.java, getJavaObjectType(Int::class))
        assertEquals(String::class.java, getJavaClass(lambdas.TypeRefs.classOf(String::class.java)))
        assertEquals(2000L, convertTimeUnit(2, SECONDS, MILLISECONDS))
    }

    @Test
    fun turnsEachStatusCodeIntoAMatch() {
        val expected = mapOf("C" to (COMPLETE to null), "L" to (LIVE to null), "U" to (UNPLAYED to null), "CC" to (CANCELLED to null),
            "UP" to (POSTPONED to null), "L1" to (LIVE to FIRST), "L2" to (LIVE to SECOND), "LHT" to (LIVE to HALF_TIME),
            "LT1" to (LIVE to FIRST), "LT2" to (LIVE to SECOND), "X" to null)
        // Codes with 1 or 2 give the first or second half and HT gives half time; the unknown X
        // makes toMatch throw.
        for ((code, value) in expected) {
            val content = Content("m", null, 9, code, listOf(Content.Team("a", "A", "A"), null), listOf(10, 7.0), Content.Time("t", 5, 1), null, emptyList())
            val match = runCatching { content.toMatch(Sport.MENS, listOf("a", "tbc", "x")) }.getOrNull()
            assertEquals(value, match?.let { it.status to it.half })
            // The missing second team is named TBC and the score 7.0 becomes 7.
            if (code == "C") assertEquals(listOf("TBC", 7, 2), with(match!!) { listOf(secondTeamName, secondTeamScore, rankedTeamCount) })
        }
    }
}
