/*
 * Pushes each indexed value to the repository's shared source first, then records it in the
 * repository's history.
 */
package app.ranking.flow

import kotlinx.coroutines.flow.FlowCollector

class RankingCollector(
    val repository: RankingRepository
) : FlowCollector<IndexedValue<*>> {

    override suspend fun emit(value: IndexedValue<*>) = collect(value)

    suspend fun collect(value: IndexedValue<*>) {
        repository.sharedSource.emit(value)
        repository.history.record(value)
    }
}
