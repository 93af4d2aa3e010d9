// Stand-ins for the Paging internals the ranking flow is built from: PageFetcher (RankingFetcher),
// its snapshot and generations, PagingData (RankingData), MulticastedPagingData (RankingQuery) and
// CachedPageEventFlow (RankingRepository). The page events here are the sources' LoadResults.
@file:OptIn(ExperimentalCoroutinesApi::class)

package app.ranking.flow

import app.data.datastore.MappingFlow
import app.ranking.operators.FlowOperator
import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

typealias SendingScope = ProducerScope<Any?>
typealias RankingUpdate = Any?
typealias DelayedValue = RankingQuery
typealias ScopedResult = RankingData

/** ConflatedEventBus: keeps the latest value sent; flow gives it to each collector. */
class EventBus {
    private val state = MutableStateFlow<Pair<Int, Any?>?>(null)
    val flow: Flow<Any?> = MappingFlow(FlowOperator(state, 4), 2)
    fun send(value: Any?) {
        state.value = Pair((state.value?.first ?: Int.MIN_VALUE) + 1, value)
    }
}

/** PageFetcher: a generation per refresh, each loading a new source from initialKey. */
class RankingFetcher(
    val factory: () -> PagingSource<Any, Any>,
    val initialKey: Any?,
    val loadSize: Int
) {
    val refresh = EventBus()
    /** The retry bus. */
    val options = EventBus()
    val flow: Flow<Any?> = channelFlow { FlowLauncher(this@RankingFetcher).launch(this) }
    fun refresh() = refresh.send(true)
}

/** PageFetcherSnapshot: sends its source's first page, until closed. */
class RankingSnapshot(private val source: PagingSource<Any, Any>, private val key: Any?, private val loadSize: Int) {
    private val job = Job()
    val events: Flow<Any?> = channelFlow {
        job.invokeOnCompletion { close() }
        AbortSafeCollector(this).emit(source.load(PagingSource.LoadParams.Refresh(key, loadSize, false)))
        awaitClose()
    }
    fun close() = job.cancel()
}

class Generation(val snapshot: RankingSnapshot)

/** PageFetcher's onStart: mode 2 asks for no remote refresh. */
class StartAction(private val mode: Int, continuation: Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(false)
}

/** simpleScan: emits initial, then each step's result. */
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

/** PageFetcher's generation step: closes the previous snapshot and starts one on a new source. */
class ScanStep(private val fetcher: RankingFetcher, continuation: Any?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(previous: Any?, remoteRefresh: Any?): Any? {
        (previous as Generation?)?.snapshot?.close()
        return Generation(RankingSnapshot(fetcher.factory(), fetcher.initialKey, fetcher.loadSize))
    }
}

/** simpleTransformLatest. */
fun transformFlow(upstream: Flow<Any?>, block: suspend (FlowCollector<Any?>, Any?) -> Unit): Flow<Any?> =
    upstream.transformLatest { block(this, it) }

/** collect(::send). */
class ChannelForwarder(private val scope: SendingScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = scope.send(value)
}

/** PageFetcher's onEach log of sent events (mode 2); nothing is logged here. */
class EventTransform(private val mode: Int, continuation: Any?) : suspend (Any?) -> Unit {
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

/** PagingData. */
class RankingData(val flow: Flow<Any?>, val receiver: Any, val handler: Any, val cached: () -> Any?)

/** MulticastedPagingData: one data's events, cached in scope. */
class RankingQuery(val scope: CoroutineScope, val data: RankingData) {
    val cache = RankingRepository(data.flow, scope)
}

/** PagingData.cachedIn. */
fun cachedIn(flow: Flow<Any?>, scope: CoroutineScope): Flow<Any?> =
    MappingFlow(
        transformFlow(flow, TransformContinuation(0, scope)::startWith)
            .runningReduce { previous, next -> RankingContinuation(0).invoke(previous, next) },
        1
    ).shareIn(scope, SharingStarted.Lazily, 1)

/** FlattenedPageController: the events recorded so far, replayed to later collectors. */
class RankingHistory {
    private val events = ArrayList<IndexedValue<*>>()
    fun record(event: IndexedValue<*>) = synchronized(events) { events.add(event) }
    fun recorded(): List<IndexedValue<*>> = synchronized(events) { events.toList() }
}

/** CachedPageEventFlow: shares src's events, started by the first collector of flow. */
class RankingRepository(src: Flow<Any?>, scope: CoroutineScope) {
    val sharedSource = MutableSharedFlow<Any?>(replay = 1, extraBufferCapacity = Channel.UNLIMITED)
    val history = RankingHistory()
    val job: Job = scope.launch(start = CoroutineStart.LAZY) { CacheWarmer(src, this@RankingRepository).warm() }
        .apply { invokeOnCompletion { sharedSource.tryEmit(null) } }
    val flow: Flow<Any?> = channelFlow {
        var last = Int.MIN_VALUE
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
    fun cachedEvent(): Any? = history.recorded().lastOrNull()?.value
}

/** PagingData's tracker hooks (onStart, onCompletion); there is no tracker. */
class RankingBody(val query: RankingQuery, continuation: Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {}
}

/** WorkConstraintsTracker's combine transform. */
class CombineTransform(private val mode: Int, continuation: Any?) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, states: Array<Any?>) {
        RankingContinuation(mode).invoke(collector, states)
    }
}

/** WorkConstraintsTracker.listen's collector: mode 2 hands each state to the listener. */
class SourceCollector(
    private val listener: app.data.source.SourceListener,
    private val mode: Int,
    private val spec: specs.SourceSpec
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = listener.onSourceChanged(spec, value as app.ranking.stream.Status)
}
