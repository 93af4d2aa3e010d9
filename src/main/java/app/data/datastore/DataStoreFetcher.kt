/*
 * Streams a data store's values to a collector. It first loads the current value on the store's
 * own scope context and emits it, then follows the store's source flow for later values. The
 * loader's result decides whether to emit, stop or throw. The later flow is trimmed by takeWhile,
 * then by a dropWhile that is given the first result, and is wrapped in MappingFlow with kind 0.
 */
package app.data.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

class DataStoreFetcher(private val dataStore: AppDataStore) {
    suspend operator fun invoke(downstream: FlowCollector<Any?>) {
        val result = withContext(dataStore.scope.coroutineContext) {
            DataStoreLoader(dataStore, force = false, null).invoke()
        }
        // Idle returns without emitting and without subscribing to the source flow. Loading after
        // a non-forced load is treated as an internal error.
        when (result) {
            is Success -> {
                downstream.emit(result.value)
            }
            is Loading -> {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            is Failure -> {
                throw result.error
            }
            is Idle -> return
        }
        val source = dataStore.source
        val upstream = if (source.kind == 18) {
            source.flow as StateFlow<Any?>
        } else {
            source.flow as Flow<Any?>
        }
        val mappedFlow = upstream.takeWhile(ShapeFunction(2, null))
        val combinedFlow = mappedFlow.dropWhile(ResultTransform(result, null))
        val mappingFlow = MappingFlow(combinedFlow, 0)
        // A collector that has already failed rethrows its error instead of collecting.
        if (downstream is R3.q0_2) {
            throw downstream.e
        }
        mappingFlow.collect(downstream)
    }
}
