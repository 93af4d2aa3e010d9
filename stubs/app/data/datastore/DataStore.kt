// Stand-ins for the DataStore internals the fetcher and its lock lambdas run on.
package app.data.datastore

import app.ranking.flow.RankingQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.*

/** DataStore's State: Data, ReadException, Final, UnInitialized. */
sealed class DataStoreResult(val version: Int)
class Success(val value: Any?, version: Int) : DataStoreResult(version)
class Failure(val error: Throwable, version: Int) : DataStoreResult(version)
class Idle(val error: Throwable) : DataStoreResult(Int.MAX_VALUE)
object Loading : DataStoreResult(-1)

/** The in-memory cache; kind 18 is a state flow. */
class StoreCache(val kind: Int, val flow: MutableStateFlow<Any?>)

/** DataStoreImpl: setFlag is readDataOrHandleCorruption(hasWriteFileLock). */
class AppDataStore(val scope: CoroutineScope, private val read: suspend () -> Any?) {
    val source = StoreCache(18, MutableStateFlow(Loading))
    @Volatile var hasWriteFileLock = false

    suspend fun setFlag(hasWriteFileLock: Boolean): DataStoreResult {
        this.hasWriteFileLock = hasWriteFileLock
        return try { Success(read(), 0) } catch (e: Exception) { Failure(e, 0) }
    }
}

/** readState: a forced read locks (reader), else tries the lock (writer); a locked read updates the cache. */
class DataStoreLoader(private val store: AppDataStore, private val force: Boolean, continuation: Any?) {
    suspend operator fun invoke(): DataStoreResult {
        (store.source.flow.value as? Idle)?.let { return it }
        val (result, locked) = if (force) DataStoreFlagReader(store)() else DataStoreFlagWriter(store)(true)
        if (locked) store.source.flow.value = result
        return result as DataStoreResult
    }
}

/** takeWhile { it !is Final } (mode 2). */
class ShapeFunction(mode: Int, continuation: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?) = state !is Idle
}

/** dropWhile { it is Data && it.version <= start.version }. */
class ResultTransform(private val start: Any?, continuation: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?) = state is Success && state.version <= (start as DataStoreResult).version
}

/** The merged map flow. */
class MappingFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(MappingCollector(collector, kind))
}

/** PagingData's onCompletion tracker hook; there is no tracker. */
class RankingErrorHandler(mode: Int, val query: RankingQuery, continuation: Any?) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {}
}
