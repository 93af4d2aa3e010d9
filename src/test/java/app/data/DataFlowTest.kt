package app.data

import app.data.datastore.*
import app.data.source.FilteredSourcesLoader
import app.data.source.SourceListener
import app.ranking.stream.IdleStatus
import app.ranking.stream.NotMet
import app.ranking.stream.Status
import filtering.FilterSet
import filtering.FilterSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import specs.SourceSpec
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class DataFlowTest {
    @Test
    fun theFetcherEmitsTheLoadedValueThenLaterOnes() = runBlocking {
        val store = AppDataStore(this) { "loaded" }
        val values = Channel<Any?>(Channel.UNLIMITED)
        val fetch = launch { DataStoreFetcher(store).invoke(FlowCollector { values.send(it) }) }
        assertEquals("loaded", values.receive())
        store.source.flow.value = Success("later", 1)
        assertEquals("later", values.receive())
        store.source.flow.value = Idle(IOException("closed"))
        fetch.join()
        val broken = AppDataStore(this) { throw IOException("unreadable") }
        val error = runCatching { DataStoreFetcher(broken).invoke(FlowCollector {}) }.exceptionOrNull()
        assertEquals("unreadable", error!!.message)
    }

    @Test
    fun flagReadsReturnTheStoresReply() = runBlocking {
        val store = AppDataStore(this) { 42 }
        val (reply, locked) = DataStoreFlagReader(store)()
        assertEquals(42 to true, (reply as Success).value to locked)
        assertTrue(store.hasWriteFileLock)
        assertFalse(DataStoreFlagWriter(store)(false).second)
        assertFalse(store.hasWriteFileLock)
    }

    @Test
    fun mappingCollectorKinds() = runBlocking {
        assertEquals(listOf("v"), MappingFlow(flowOf(Success("v", 0)), 0).toList())
        for (state in listOf(Failure(IOException("bad"), 0), Loading)) {
            assertTrue(runCatching { MappingFlow(flowOf(state), 0).toList() }.isFailure)
        }
        assertEquals(listOf("b"), MappingFlow(flowOf(1 to "b", 2 to null), 2).toList())
        assertEquals(listOf(1), MappingFlow(flowOf(1, null), 4).toList())
    }

    @Test
    fun matchingSourcesAreCombinedForTheListener() = runBlocking {
        val network = FilterSource("network", 7).apply { update(true) }
        val charging = FilterSource("charging", 9).apply { update(false) }
        val storage = FilterSource("storage", 3)
        val spec = SourceSpec(setOf("network", "charging"))
        val states = Channel<Status>(Channel.UNLIMITED)
        val listener = SourceListener { s, state -> assertSame(spec, s); states.trySend(state) }
        val loader = launch { FilteredSourcesLoader(FilterSet(listOf(network, charging, storage)), spec, listener)() }
        assertEquals(NotMet(9), states.receive())
        storage.update(false)
        charging.update(true)
        assertEquals(IdleStatus, states.receive())
        charging.update(true)
        charging.update(false)
        assertEquals(NotMet(9), states.receive())
        loader.cancel()
    }
}
