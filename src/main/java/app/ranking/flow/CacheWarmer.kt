/*
 * Warms the repository by collecting the operator-wrapped flow into a RankingCollector that writes
 * to it.
 */
package app.ranking.flow

import app.ranking.operators.FlowOperator
import kotlinx.coroutines.flow.Flow

class CacheWarmer(
    private val flow: Flow<Any?>,
    private val cache: RankingRepository
) {

    suspend fun warm() {
        FlowOperator(flow, 5)
            .collect(RankingCollector(cache))
    }
}
