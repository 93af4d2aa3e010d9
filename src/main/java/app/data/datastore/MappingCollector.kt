/*
 * Adapts each value emitted upstream before passing it downstream. The kind fixed at construction
 * picks the conversion: unwrapping data store results, turning a ranking query into a scoped
 * result around its cache flow, forwarding a pair's second element, mapping rankings to teams, or
 * forwarding any non-null value.
 */
package app.data.datastore

import androidx.lifecycle.k_2
import app.ranking.flow.RankingBody
import app.ranking.flow.RankingQuery
import app.ranking.flow.ScopedResult
import dev.ixveno.rugbyranker.core.model.Ranking
import dev.ixveno.rugbyranker.prediction.model.Team
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MappingCollector(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as DataStoreResult
                // Only Success reaches downstream. Failure rethrows its error, and Idle or Loading
                // arriving here is treated as an internal error.
                when (result) {
                    is Failure -> throw result.error
                    is Success -> downstream.emit(result.value)
                    is Idle, is Loading -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val querySpec = value as RankingQuery
                val dataFlow = querySpec.cache.flow as Flow<Any?>
                val mapped = RankingBody(querySpec, null)
                // RankingBody runs when the cache flow starts and RankingErrorHandler when it
                // completes. The emitted result takes its receiver and handler from the query's
                // data.
                val flowWithBody = dataFlow.onStart(mapped)
                val errorHandler = RankingErrorHandler(2, querySpec, null)
                val eventFlow = flowWithBody.onCompletion(errorHandler)
                val meta = querySpec.data
                downstream.emit(ScopedResult(eventFlow, meta.receiver, meta.handler, k_2(4, querySpec)))
            }
            2 -> {
                val pair = value as Pair<*, *>
                val second = pair.second
                // A pair whose second element is null emits nothing, so downstream only ever sees
                // non-null seconds.
                if (second != null) {
                    downstream.emit(second)
                }
            }
            3 -> {
                val rankings = value as List<Ranking>
                val teams = mutableListOf<Team>()
                for (r in rankings) {
                    teams.add(Team(r.teamId, r.teamName, r.teamAbbreviation))
                }
                downstream.emit(teams)
            }
            else -> {
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }
}
