/*
 * Turns each upstream item into exactly one emission, chosen by mode: mode 0 wraps RankingData
 * with a coroutine scope, and any other mode builds RankingData from a Generation. It does this by
 * binding the fetcher with its options and the generation's snapshot, and it always starts with
 * CacheState.NONE.
 */
package app.ranking.flow

import app.ranking.util.Helpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

class TransformContinuation(
    private val mode: Int,
    private val source: Any
) {

    private val extra: Any? = null

    /**
     * Mode 0 pairs [params] with [source] as scope in a [DelayedValue]; otherwise builds
     * [RankingData] from [params] and the fetcher in [source].
     */
    suspend fun startWith(collector: FlowCollector<Any?>, params: Any?) {
        when (mode) {
            0 -> {
                val data = params as RankingData
                val scope = source as CoroutineScope
                Helpers.consume(extra)
                collector.emit(DelayedValue(scope, data))
            }

            else -> {
                val generation = params as Generation
                val fetcher = source as RankingFetcher
                val snapshot = generation.snapshot
                Helpers.consume(extra)
                // onEach only decorates the events flow and collects nothing here, so
                // EventTransform runs when a consumer later collects the events.
                val events = snapshot.events.onEach(EventTransform(2, null))
                val fetcherBinding = FetcherBinding(fetcher, fetcher.options)
                val snapshotBinding = SnapshotBinding(generation.snapshot)
                collector.emit(RankingData(events, fetcherBinding, snapshotBinding, CacheState.NONE))
            }
        }
    }
}
