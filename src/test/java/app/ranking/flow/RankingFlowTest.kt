package app.ranking.flow

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ranking.combine.IndexedDelegate
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class RankingFlowTest {
    private class PageSource(private val page: String) : PagingSource<Any, Any>() {
        override fun getRefreshKey(state: PagingState<Any, Any>): Any? = null
        override suspend fun load(params: LoadParams<Any>): LoadResult<Any, Any> = LoadResult.Page(listOf(page), null, null)
    }

    private suspend fun RankingData.page() = (flow.first() as PagingSource.LoadResult.Page<*, *>).data.single()

    @Test
    fun aRefreshReachesTheCollectorThroughTheCache() = runBlocking {
        var generation = 0
        val fetcher = RankingFetcher({ PageSource("page ${++generation}") }, null, 20)
        val scope = CoroutineScope(coroutineContext + Job())
        val received = Channel<RankingData>(Channel.UNLIMITED)
        scope.launch { cachedIn(fetcher.flow, scope).collect { received.send(it as RankingData) } }
        val first = received.receive()
        assertEquals("page 1", first.page())
        // A later collector gets the recorded page again, and the cached event is that page.
        assertEquals("page 1", first.page())
        assertEquals(listOf("page 1"), (first.cached() as PagingSource.LoadResult.Page<*, *>).data)
        fetcher.refresh()
        val second = received.receive()
        assertEquals("page 2", second.page())
        // The newer data stops the older one's cache, so its flow ends after the replay.
        assertEquals(1, first.flow.toList().size)
        scope.cancel()
    }

    @Test
    fun collectorsForwardIndexedValuesAndDropSendsToAClosedChannel() = runBlocking {
        val seen = mutableListOf<Pair<Int, Any?>>()
        flowOf("a", "b").collect(ConcatFlow(3, 0, IndexedDelegate { i, v -> seen += i to v }))
        assertEquals(listOf(3 to "a", 3 to "b"), seen)
        val channel = Channel<IndexedValue<Any?>>(1)
        flowOf("c").collect(ConcatFlow(1, 1, channel))
        assertEquals(IndexedValue(1, "c"), channel.receive())
        assertEquals(emptyList<Any?>(), produce<Any?> { close(); AbortSafeCollector(this).emit(1) }.toList())
    }
}
