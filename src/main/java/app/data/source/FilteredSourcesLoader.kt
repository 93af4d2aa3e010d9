/*
 * Picks the filter set's sources that match the spec and builds a callbackFlow for each. It
 * combines them into one flow and delivers each distinct combined value to the listener through
 * SourceCollector.
 */
package app.data.source

import app.ranking.flow.SourceCollector
import filtering.FilterSet
import filters.FilterFlowBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import specs.SourceSpec

class FilteredSourcesLoader(private val filterSet: FilterSet, private val spec: SourceSpec, private val dest: SourceListener) {
    suspend operator fun invoke() {
        val matchingSources = filterSet.sources.filter { it.matches(spec) }
        val flows = ArrayList<Flow<Any?>>(matchingSources.size)
        for (src in matchingSources) {
            val flowBuilder = FilterFlowBuilder(src, null)
            flows.add(callbackFlow(flowBuilder))
        }
        // distinctUntilChanged drops any combined value equal to the one just before it, so the
        // listener gets no repeats.
        val combined = MultiplexFlow(0, flows.toTypedArray()).distinctUntilChanged()
        combined.collect(SourceCollector(dest, 2, spec))
    }
}
