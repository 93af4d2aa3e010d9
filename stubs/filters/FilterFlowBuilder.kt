package filters

import app.ranking.stream.IdleStatus
import app.ranking.stream.NotMet
import filtering.FilterSource
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** ConstraintController.track's body: sends met or not met on each change, until closed. */
class FilterFlowBuilder(private val source: FilterSource, continuation: Any?) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val listener: (Boolean) -> Unit = { met -> scope.trySend(if (met) IdleStatus else NotMet(source.reason)) }
        source.addListener(listener)
        scope.awaitClose { source.removeListener(listener) }
    }
}
