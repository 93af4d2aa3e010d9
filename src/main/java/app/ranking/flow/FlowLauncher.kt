package app.ranking.flow

import app.ranking.operators.FlowOperator
import app.ranking.stream.BlockFlow
import kotlinx.coroutines.flow.onStart

/**
 * Builds the ranking data pipeline on top of the fetcher's refresh flow and collects it
 * into a [ChannelForwarder] bound to the given scope.
 */
class FlowLauncher(
    private val cache: RankingFetcher
) {

    suspend fun launch(scope: SendingScope) {
        val refreshFlow = cache.refresh.flow
        val startedFlow = refreshFlow.onStart(StartAction(2, null))
        val scannedFlow = BlockFlow(ScanBlock(null, startedFlow, ScanStep(cache, null), null))
        // Mode 1 turns each Generation into RankingData bound to this fetcher.
        val dataFlow = transformFlow(FlowOperator(scannedFlow, 4), TransformContinuation(1, cache)::startWith)
        // Suspends until the data flow completes; every value is forwarded to the channel of
        // scope.
        dataFlow.collect(ChannelForwarder(scope))
    }
}
