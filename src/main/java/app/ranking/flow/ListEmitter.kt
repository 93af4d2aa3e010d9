package app.ranking.flow

import kotlinx.coroutines.flow.FlowCollector

class ListEmitter(
    private val repository: RankingRepository
) {

    /**
     * A failing emit stops the replay, and the remaining recorded values are not sent.
     */
    suspend fun emitAll(collector: FlowCollector<Any?>) {
        val recorded = repository.history.recorded()
        // The job is started only after the recorded values were taken; they are replayed afterwards
        repository.job.start()
        recorded.forEach {
            collector.emit(it)
        }
    }
}
