package app.ranking.operators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.withIndex

/** The merged flow operators: mode 4 filterNotNull, 5 withIndex. Typed Flow<Nothing> so any collector fits. */
class FlowOperator(private val upstream: Flow<Any?>, private val mode: Int) : Flow<Nothing> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Nothing>) =
        (if (mode == 4) upstream.filterNotNull() else upstream.withIndex()).collect(collector as FlowCollector<Any?>)
}
