// Stand-ins for the Paging internals the ranking flow runs on: PageFetcher (RankingFetcher), its
// snapshot, PagingData (RankingData), MulticastedPagingData (RankingQuery) and CachedPageEventFlow
// (RankingRepository). Page events are the source's LoadResults.
@file:OptIn(ExperimentalCoroutinesApi::class)

package app.ranking.flow

import androidx.paging.PagingSource
import app.data.datastore.MappingFlow
import app.ranking.operators.FlowOperator
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.*
import kotlinx.coroutines.flow.*

typealias SendingScope = ProducerScope<Any?>
typealias RankingUpdate = Any?
typealias DelayedValue = RankingQuery
typealias ScopedResult = RankingData

/** ConflatedEventBus: its flow gives each collector the latest value sent. */
class EventBus {
    private val state = MutableStateFlow<Pair<Int, Any?>?>(null)
    val flow: Flow<Any?> = MappingFlow(FlowOperator(state, 4), 2)
    fun send(value: Any?) {
        state.value = Pair((state.value?.first ?: 0) + 1, value)
    }
}

/** PageFetcher: each refresh starts a generation on a new source; options is the retry bus. */
class RankingFetcher(val factory: () -> PagingSource<Any, Any>, val initialKey: Any?, val loadSize: Int) {
    val refresh = EventBus()
    val options = EventBus()
    val flow: Flow<Any?> = channelFlow { FlowLauncher(this@RankingFetcher).launch(this) }
    fun refresh() = refresh.send(true)
}

/** PageFetcherSnapshot: sends the first page until closed. */
class RankingSnapshot(source: PagingSource<Any, Any>, key: Any?, loadSize: Int) {
    private val job = Job()
    val events: Flow<Any?> = channelFlow {
        job.invokeOnCompletion { close() }
        AbortSafeCollector(this).emit(source.load(PagingSource.LoadParams.Refresh(key, loadSize, false)))
        awaitClose()
    }
    fun close() = job.cancel()
}

class Generation(val snapshot: RankingSnapshot)

/** PageFetcher's onStart; mode 2: no remote refresh. */
class StartAction(mode: Int, continuation: Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(false)
}

/** simpleScan. */
class ScanBlock(
    private val initial: Any?,
    private val upstream: Flow<Any?>,
    private val step: suspend (Any?, Any?) -> Any?,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        var accumulated = initial
        collector.emit(accumulated)
        upstream.collect {
            accumulated = step(accumulated, it)
            collector.emit(accumulated)
        }
    }
}

/** PageFetcher's step: closes the previous snapshot, starts one on a new source. */
class ScanStep(private val fetcher: RankingFetcher, continuation: Any?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(previous: Any?, remoteRefresh: Any?): Any? {
        (previous as Generation?)?.snapshot?.close()
        return Generation(RankingSnapshot(fetcher.factory(), fetcher.initialKey, fetcher.loadSize))
    }
}

/** simpleTransformLatest. */
fun transformFlow(upstream: Flow<Any?>, block: suspend (FlowCollector<Any?>, Any?) -> Unit): Flow<Any?> =
    upstream.transformLatest { block(this, it) }

class ChannelForwarder(private val scope: SendingScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = scope.send(value)
}

/** PageFetcher's log of sent events (mode 2); nothing is logged. */
class EventTransform(mode: Int, continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {}
}

/** PagerUiReceiver. */
class FetcherBinding(val fetcher: RankingFetcher, val retry: EventBus)

/** PagerHintReceiver. */
class SnapshotBinding(val snapshot: RankingSnapshot)

/** PagingData's default cached event: none. */
enum class CacheState : () -> Any? {
    NONE;
    override fun invoke(): Any? = null
}

class RankingData(val flow: Flow<Any?>, val receiver: Any, val handler: Any, val cached: () -> Any?)

class RankingQuery(val scope: CoroutineScope, val data: RankingData) {
    val cache = RankingRepository(data.flow, scope)
}

/** PagingData.cachedIn. */
fun cachedIn(flow: Flow<Any?>, scope: CoroutineScope): Flow<Any?> = MappingFlow(
    transformFlow(flow, TransformContinuation(0, scope)::startWith)
        .runningReduce { previous, next -> RankingContinuation(0).invoke(previous, next) }, 1
).shareIn(scope, SharingStarted.Lazily, 1)

/** FlattenedPageController: the events recorded, replayed to later collectors. */
class RankingHistory {
    private val events = ArrayList<IndexedValue<*>>()
    fun record(event: IndexedValue<*>) = synchronized(events) { events.add(event) }
    fun recorded() = synchronized(events) { events.toList() }
}

/** CachedPageEventFlow: shares src's events; the first collector starts job. */
class RankingRepository(src: Flow<Any?>, scope: CoroutineScope) {
    val sharedSource = MutableSharedFlow<Any?>(1, Channel.UNLIMITED)
    val history = RankingHistory()
    val job = scope.launch(start = CoroutineStart.LAZY) { CacheWarmer(src, this@RankingRepository).warm() }
        .apply { invokeOnCompletion { sharedSource.tryEmit(null) } }
    val flow: Flow<Any?> = channelFlow {
        var last = -1
        sharedSource.onSubscription { ListEmitter(this@RankingRepository).emitAll(this) }
            .takeWhile { it != null }
            .collect {
                val event = it as IndexedValue<*>
                if (event.index > last) {
                    send(event.value)
                    last = event.index
                }
            }
    }
    fun cachedEvent() = history.recorded().lastOrNull()?.value
}

/** PagingData's onStart tracker hook; there is no tracker. */
class RankingBody(val query: RankingQuery, continuation: Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {}
}

/** WorkConstraintsTracker's combine transform. */
class CombineTransform(private val mode: Int, continuation: Any?) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, states: Array<Any?>) {
        RankingContinuation(mode).invoke(collector, states)
    }
}

/** WorkConstraintsTracker.listen's collector (mode 2). */
class SourceCollector(
    private val listener: app.data.source.SourceListener,
    mode: Int,
    private val spec: specs.SourceSpec
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = listener.onSourceChanged(spec, value as app.ranking.stream.Status)
}
