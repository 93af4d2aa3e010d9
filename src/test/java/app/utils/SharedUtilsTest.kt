package app.utils

import app.utils.SharedUtils.Companion.toMatch
import dev.ixveno.rugbyranker.core.api.Content
import dev.ixveno.rugbyranker.core.model.Sport
import dev.ixveno.rugbyranker.match.model.Half
import dev.ixveno.rugbyranker.match.model.Status
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit

@RunWith(RobolectricTestRunner::class)
class SharedUtilsTest {
    private fun uncaught(block: () -> Unit): Throwable? {
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        var caught: Throwable? = null
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> caught = e }
        try { block() } finally { thread.uncaughtExceptionHandler = previous }
        return caught
    }

    @Test
    fun coroutineExceptionsGoToTheHandlerOrTheThread() {
        val failure = IllegalStateException("boom")
        var handled: Throwable? = null
        SharedUtils.handleCoroutineException(CoroutineExceptionHandler { _, e -> handled = e }, failure)
        assertSame(failure, handled)
        val wrapped = uncaught {
            SharedUtils.handleCoroutineException(CoroutineExceptionHandler { _, _ -> error("handler") }, failure)
        }!!
        assertEquals("handler", wrapped.cause!!.message)
        assertSame(failure, wrapped.suppressed[0])
        val plain = IllegalStateException("plain")
        assertSame(plain, uncaught { SharedUtils.handleCoroutineException(CoroutineName("ctx"), plain) })
        assertTrue(plain.suppressed.single() is T3.g_2)
    }

    private class Completion(context: CoroutineContext) : O3.a_2(context) {
        var value: Any? = null
        override fun onCompleted(value: Any?) { this.value = value }
    }

    @Test
    fun startsACoroutineThroughItsDispatcher() {
        var dispatched = 0
        val dispatcher = Executor { dispatched++; it.run() }.asCoroutineDispatcher()
        val completion = Completion(dispatcher)
        val block: (Any?, Continuation<Any?>) -> Any? = { receiver, _ -> receiver }
        SharedUtils.startCoroutine(block, completion, completion)
        assertEquals(1, dispatched)
        assertSame(completion, completion.value)
        // Without an interceptor the coroutine runs where it is started.
        val plain = Completion(CoroutineName("plain"))
        SharedUtils.startCoroutine(block, plain, plain)
        assertTrue(plain.isCompleted)
        // A dispatcher that fails fails the completion and the caller.
        val broken = Completion(Executor { throw IllegalStateException("rejected") }.asCoroutineDispatcher())
        assertThrows(IllegalStateException::class.java) { SharedUtils.startCoroutine(block, broken, broken) }
        assertTrue(broken.isCancelled)
    }

    @Test
    fun claimsAndReusesCancellableContinuations() {
        val delegate = Continuation<Any?>(CoroutineName("d")) {}
        assertEquals(1, SharedUtils.getOrCreateCancellable(delegate).mode)
        val dispatched = T3.h_2(Dispatchers.Unconfined, delegate)
        val fresh = SharedUtils.getOrCreateCancellable(dispatched)
        assertEquals(2, fresh.mode)
        assertSame(T3.a_2.d, dispatched.reusable)
        fresh.state = "done"
        fresh.decisionAndIndex = 0
        dispatched.reusable = fresh
        assertSame(fresh, SharedUtils.getOrCreateCancellable(dispatched))
        assertSame(O3.b_2.e, fresh.state)
        assertEquals(536870911, fresh.decisionAndIndex)
        var disposed = false
        fresh.parentHandle = DisposableHandle { disposed = true }
        fresh.state = O3.p_2("result", "token")
        dispatched.reusable = fresh
        assertNotSame(fresh, SharedUtils.getOrCreateCancellable(dispatched))
        assertTrue(disposed)
        dispatched.reusable = "junk"
        assertThrows(IllegalStateException::class.java) { SharedUtils.getOrCreateCancellable(dispatched) }
    }

    @Test
    fun completionMasks() = runBlocking {
        val job = Job()
        val gate = CompletableDeferred<Unit>()
        launch(job) { withContext(NonCancellable) { gate.await() } }
        yield()
        var cancelling = 0
        var completed = 0
        SharedUtils.invokeOnCompletionWithDefaults(job, true, { cancelling++ }, 0)
        SharedUtils.invokeOnCompletionWithDefaults(job, true, { completed++ }, 1)
        job.cancel()
        assertEquals(1 to 0, cancelling to completed)
        gate.complete(Unit)
        job.join()
        assertEquals(1, completed)
        var late = 0
        SharedUtils.invokeOnCompletionWithDefaults(job, false, { late++ }, 0)
        SharedUtils.invokeOnCompletionWithDefaults(job, false, { late++ }, 2)
        assertEquals(1, late)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any): T = value as T

    @Test
    fun sizesFlagsPlaceholdersAndRanges() {
        assertEquals(listOf(-1, 3, 17, Int.MAX_VALUE), listOf(-1, 2, 12, 1 shl 30).map(SharedUtils::newCapacity))
        assertEquals(5, SharedUtils.buildFlags(true, false, false, false, true, false))
        assertEquals(10, SharedUtils.buildFlags(false, false, false, true, false, true))
        assertEquals("?,?,?", StringBuilder().also { SharedUtils.appendPlaceholders(3, it) }.toString())
        assertEquals("", StringBuilder().also { SharedUtils.appendPlaceholders(0, it) }.toString())
        val bytes = byteArrayOf(1, 2, 3, 4)
        assertTrue(SharedUtils.regionMatches(1, 0, 2, bytes, byteArrayOf(2, 3)))
        assertFalse(SharedUtils.regionMatches(0, 0, 2, bytes, byteArrayOf(2, 3)))
        SharedUtils.checkBounds(10, 8, 2)
        for ((offset, count) in listOf(8L to 3L, -1L to 0L, 11L to 0L)) {
            assertThrows(ArrayIndexOutOfBoundsException::class.java) { SharedUtils.checkBounds(10, offset, count) }
        }
        SharedUtils.checkRadix(36)
        assertEquals("radix 37 was not in valid range 2..36",
            assertThrows(IllegalArgumentException::class.java) { SharedUtils.checkRadix(37) }.message)
        assertTrue(SharedUtils.charEquals('ß', 'ẞ', true))
        assertFalse(SharedUtils.charEquals('a', 'A', false))
        assertEquals(2000L, SharedUtils.convertTimeUnit(2, DurationUnit.SECONDS, DurationUnit.MILLISECONDS))
    }

    @Test
    fun castAndClassChecks() {
        val readOnly = object : AbstractMap<Any?, Any?>() { override val entries = emptySet<Map.Entry<Any?, Any?>>() }
        val error = assertThrows(ClassCastException::class.java) { SharedUtils.asMutableMap(unchecked(readOnly)) }
        assertTrue(error.message!!.endsWith("cannot be cast to kotlin.collections.MutableMap"))
        assertTrue(error.stackTrace.none { it.className == SharedUtils::class.java.name })
        val map = HashMap<Any?, Any?>()
        assertSame(map, SharedUtils.asMutableMap(map))
        SharedUtils.checkFunctionArity(1, { x: Int -> x })
        assertThrows(ClassCastException::class.java) { SharedUtils.checkFunctionArity(2, { x: Int -> x }) }
        assertThrows(ClassCastException::class.java) { SharedUtils.checkFunctionArity(0, "no function") }
        SharedUtils.checkInstantiable(String::class.java)
        assertThrows(UnsupportedOperationException::class.java) { SharedUtils.checkInstantiable(Runnable::class.java) }
        assertThrows(UnsupportedOperationException::class.java) { SharedUtils.checkInstantiable(Number::class.java) }
        assertEquals(Integer::class.java, SharedUtils.getJavaObjectType(Int::class))
        assertEquals(String::class.java, SharedUtils.getJavaObjectType(String::class))
        assertEquals(String::class.java, SharedUtils.getJavaClass(lambdas.TypeRefs.classOf(String::class.java)))
    }

    private fun content(status: String, teams: List<Content.Team?>) = Content(
        "m1", null, 100, status, teams, listOf(10, 7.0), Content.Time("Sat", 5L, 1.0), null, emptyList()
    )

    @Test
    fun turnsEachStatusIntoAMatch() {
        val teams = listOf(Content.Team("a", "Alpha", "ALP"), null)
        val expected = mapOf(
            "C" to (Status.COMPLETE to null), "L" to (Status.LIVE to null), "U" to (Status.UNPLAYED to null),
            "CC" to (Status.CANCELLED to null), "UP" to (Status.POSTPONED to null),
            "L1" to (Status.LIVE to Half.FIRST), "L2" to (Status.LIVE to Half.SECOND),
            "LHT" to (Status.LIVE to Half.HALF_TIME), "LT1" to (Status.LIVE to Half.FIRST), "LT2" to (Status.LIVE to Half.SECOND)
        )
        for ((code, statusAndHalf) in expected) {
            val match = content(code, teams).toMatch(Sport.MENS, listOf("a", "x"))
            assertEquals(code, statusAndHalf, match.status to match.half)
        }
        val match = content("C", teams).toMatch(Sport.WOMENS, listOf("a", "tbc"))
        assertEquals(listOf("a", "tbc", "TBC"), listOf(match.firstTeamId, match.secondTeamId, match.secondTeamName))
        assertEquals(listOf(10, 7, 1, 2), listOf(match.firstTeamScore, match.secondTeamScore, match.timeGmtOffset, match.rankedTeamCount))
        assertThrows(IllegalArgumentException::class.java) { content("X", teams).toMatch(Sport.MENS, emptyList()) }
    }
}
