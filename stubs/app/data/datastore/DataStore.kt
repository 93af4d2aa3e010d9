// Stand-ins for the DataStore internals the fetcher and its flag lambdas run on.
package app.data.datastore

import app.ranking.flow.RankingQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** DataStore's State: Success is Data, Failure ReadException, Idle Final, Loading UnInitialized. */
sealed class DataStoreResult(val version: Int)
class Success(val value: Any?, version: Int) : DataStoreResult(version)
class Failure(val error: Throwable, version: Int) : DataStoreResult(version)
class Idle(val error: Throwable) : DataStoreResult(Int.MAX_VALUE)
object Loading : DataStoreResult(-1)

/** The in-memory cache; kind 18 is a state flow. */
class StoreCache(val kind: Int, val flow: MutableStateFlow<Any?>)

/** DataStoreImpl: its scope, in-memory cache and storage read; setFlag reads with or without the write lock. */
class AppDataStore(val scope: CoroutineScope, private val read: suspend () -> Any?) {
    val source = StoreCache(18, MutableStateFlow(Loading))
    @Volatile var hasWriteFileLock = false

    suspend fun setFlag(hasWriteFileLock: Boolean): DataStoreResult {
        this.hasWriteFileLock = hasWriteFileLock
        return try {
            Success(read(), 0)
        } catch (e: Exception) {
            Failure(e, 0)
        }
    }
}

/** readState: a forced read takes the lock (reader), else the lock is tried (writer); a locked read updates the cache. */
class DataStoreLoader(private val store: AppDataStore, private val force: Boolean, continuation: Any?) {
    suspend operator fun invoke(): DataStoreResult {
        val current = store.source.flow.value
        if (current is Idle) return current
        val (result, locked) = if (force) DataStoreFlagReader(store)() else DataStoreFlagWriter(store)(true)
        if (locked) store.source.flow.value = result
        return result as DataStoreResult
    }
}

/** takeWhile { it !is Final } (mode 2). */
class ShapeFunction(private val mode: Int, continuation: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?) = state !is Idle
}

/** dropWhile { it is Data && it.version <= start.version }. */
class ResultTransform(private val start: Any?, continuation: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?) = state is Success && state.version <= (start as DataStoreResult).version
}

/** The merged map flow: each value goes through a MappingCollector of this kind. */
class MappingFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(MappingCollector(collector, kind))
}

/** PagingData's onCompletion tracker hook (mode 2); there is no tracker. */
class RankingErrorHandler(private val mode: Int, val query: RankingQuery, continuation: Any?) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {}
}
