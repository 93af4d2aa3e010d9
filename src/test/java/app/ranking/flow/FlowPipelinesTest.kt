/*
 * Robolectric tests for the ranking data flows: a refreshable paging fetcher shared through
 * cachedIn, indexed and abort-safe collectors, the continuation that applies predictions to a
 * ranking, data-store fetch and flag lambdas, mapping collector kinds, and a loader combining
 * filter sources for a spec. Results pass through unlimited channels, so each receive suspends
 * until the pipeline has emitted.
 */
package app.ranking.flow

import androidx.paging.*
import androidx.paging.PagingSource.LoadResult.Page
import app.data.datastore.*
import app.data.source.*
import app.ranking.combine.IndexedDelegate
import app.ranking.stream.*
import filtering.*
import dev.ixveno.rugbyranker.core.model.Ranking
import dev.ixveno.rugbyranker.prediction.model.*
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.*
import kotlinx.coroutines.flow.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import specs.SourceSpec
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class FlowPipelinesTest {
    /**
     * A keyless source that always loads one page holding its string, so paging ends after the
     * first load.
     */
    private class PageSource(val page: String) : PagingSource<Any, Any>() {
        override fun getRefreshKey(state: PagingState<Any, Any>): Any? = null
        override suspend fun load(params: LoadParams<Any>) = Page<Any, Any>(listOf(page), null, null)
    }

    /**
     * The first item of the first page that a RankingData's flow emits.
     */
    private suspend fun RankingData.page() = (flow.first() as Page<*, *>).data[0]

    @Test
    fun aRefreshReachesTheCollectorThroughTheCache() = runBlocking {
        var generation = 0
        // The factory makes a new source for each generation, so the page text shows which load
        // served a collection.
        val fetcher = RankingFetcher({ PageSource("page ${++generation}") }, null, 20)
        // A child Job lets scope.cancel stop the collector without cancelling runBlocking.
        val scope = CoroutineScope(coroutineContext + Job())
        val received = Channel<RankingData>(Channel.UNLIMITED)
        scope.launch { cachedIn(fetcher.flow, scope).collect { received.send(it as RankingData) } }
        val first = received.receive()
        // Collecting twice still gives page 1, so a second collection reuses the cached page
        // instead of building a new source.
        assertEquals("page 1" to "page 1", first.page() to first.page())
        assertEquals(listOf("page 1"), (first.cached() as Page<*, *>).data)
        fetcher.refresh()
        assertEquals("page 2", received.receive().page())
        // After the refresh, the old data's flow ends after its single page.
        assertEquals(1, first.flow.toList().size)
        scope.cancel()
    }

    @Test
    fun collectorsForwardIndexedValuesAndDropSendsToAClosedChannel() = runBlocking {
        val seen = mutableListOf<Any?>()
        flowOf("a").collect(ConcatFlow(3, 0, IndexedDelegate { i, v -> seen += i to v }))
        val channel = Channel<IndexedValue<Any?>>(1)
        flowOf("b").collect(ConcatFlow(1, 1, channel))
        // The delegate receives index 3 with the value, while the channel target gets an
        // IndexedValue at index 1.
        assertEquals(listOf(3 to "a", IndexedValue(1, "b")), seen + channel.receive())
        // Emitting after the producer has closed its channel throws nothing and sends nothing.
        assertEquals(emptyList<Any?>(), produce<Any?> { close(); AbortSafeCollector(this).emit(1) }.toList())
    }

    private val ranking = listOf(Ranking("b", "b", "b", 2, 2, 85f, 85f), Ranking("a", "a", "a", 1, 1, 90f, 90f),
        Ranking("c", "c", "c", 3, 4, 80f, 79f), Ranking("d", "d", "d", 4, 3, 70f, 71f))

    private fun team(id: String) = Team(id, id, id)
    private val a = team("a")
    private val b = team("b")

    @Suppress("UNCHECKED_CAST")
    private fun predict(vararg predictions: Prediction) =
        runBlocking { RankingContinuation(3).invoke(ranking to 99L, predictions.toList()) as Pair<List<Ranking>, Long?> }

    @Test
    fun predictionsMovePointsAndReorderTheRankingForThePickers() {
        val results = listOf(Prediction(a, b, 20, 10, false, false), Prediction(a, b, 10, 20, false, false),
            Prediction(a, b, 15, 15, true, false), Prediction(a, b, 40, 20, false, true))
        // Traced for a (90) against b (85): without the first flag a gets 3 for home, so the gap
        // of 8 makes a win worth 1 - 8/10 = 0.2 and a loss 1.8; a neutral draw costs 5/10; a
        // 20-point margin scales 0.2 by 1.5 and the last flag doubles it to 0.6.
        assertEquals(listOf(90.2f, 88.2f, 89.5f, 90.6f), results.map { predict(it).first.single { it.teamId == "a" }.points })
        val (updated, lastUpdated) = predict(Prediction(team("d"), team("c"), 40, 20, true, true))
        // d's 70 against c's 80 is a neutral gap of -10, worth 2, times 1.5 and 2: d rises to 76,
        // passing c, which falls to 74.
        assertEquals(listOf("a1", "b2", "d3", "c4"), updated.map { it.teamId + it.position })
        assertEquals(76f to null, updated[2].points to lastUpdated)
        // With no predictions the ranking and its timestamp come back unchanged.
        assertEquals(ranking to 99L, predict())
        // A team missing from the ranking is rejected.
        assertThrows(IllegalArgumentException::class.java) { predict(Prediction(a, team("z"), 1, 0, false, false)) }
        assertEquals(listOf(b), runBlocking { MappingFlow(flowOf(ranking.take(1)), 3).single() })
        assertEquals(true to false, runBlocking { RankingContinuation(2).invoke(a, b) to RankingContinuation(2).invoke(a, null) })
    }

    @Test
    fun dataStoreFetchesAndFlagLambdasReturnTheStoresReply() = runBlocking {
        // The store's first load returns "loaded".
        val store = AppDataStore(this) { "loaded" }
        val values = Channel<Any?>(Channel.UNLIMITED)
        val fetch = launch { DataStoreFetcher(store)(FlowCollector { values.send(it) }) }
        assertEquals("loaded", values.receive())
        store.source.flow.value = Success("later", 1)
        assertEquals("later", values.receive())
        store.source.flow.value = Idle(IOException())
        // An Idle state holding an exception ends the fetch, so join returns.
        fetch.join()
        val broken = AppDataStore(this) { throw IOException("unreadable") }
        // A failing first load surfaces as the fetch's exception with the same message.
        assertEquals("unreadable", runCatching { DataStoreFetcher(broken)(FlowCollector {}) }.exceptionOrNull()!!.message)
        val (reply, locked) = DataStoreFlagReader(store)()
        assertEquals("loaded" to true, (reply as Success).value to locked)
        assertTrue(store.hasWriteFileLock)
        // Reading takes the write-file lock and reports true; writing false reports false and
        // releases the lock.
        assertFalse(DataStoreFlagWriter(store)(false).second || store.hasWriteFileLock)
    }

    @Test
    fun mappingCollectorKinds() = runBlocking {
        // Kind 0 unwraps a Success, kind 2 keeps non-null second values, and kind 4 drops nulls.
        assertEquals(listOf("v", "b", 1), MappingFlow(flowOf(Success("v", 0)), 0).toList() +
            MappingFlow(flowOf(1 to "b", 2 to null), 2).toList() + MappingFlow(flowOf(1, null), 4).toList())
        for (state in listOf(Failure(IOException(), 0), Loading)) {
            // Kind 0 fails on a Failure or on Loading, as neither carries a value.
            assertTrue(runCatching { MappingFlow(flowOf(state), 0).toList() }.isFailure)
        }
    }

    @Test
    fun matchingSourcesAreCombinedForTheListener() = runBlocking {
        val network = FilterSource("net", 7).apply { update(true) }
        val charging = FilterSource("charging", 9).apply { update(false) }
        // Storage is outside the spec, so its updates never emit.
        val storage = FilterSource("storage", 3)
        val spec = SourceSpec(setOf("net", "charging"))
        val states = Channel<Any>(Channel.UNLIMITED)
        val loader = launch { FilteredSourcesLoader(FilterSet(listOf(network, charging, storage)), spec, { s, state -> states.trySend(s to state) })() }
        // Charging is false, so the first state is NotMet carrying its 9.
        assertEquals(spec to NotMet(9), states.receive())
        storage.update(false)
        charging.update(true)
        // Once both sources in the spec hold, the combined state becomes IdleStatus.
        assertEquals(spec to IdleStatus, states.receive())
        charging.update(true)
        charging.update(false)
        // The repeated true is not emitted again; the next state received is the one caused by
        // false.
        assertEquals(spec to NotMet(9), states.receive())
        loader.cancel()
    }
}
