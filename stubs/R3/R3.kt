// Stand-ins for the kotlinx.coroutines.flow operators the code builds as classes, under their shrunk names.
package R3

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.*

/** ThrowingCollector: a collector that failed with e. */
class q0_2(@JvmField val e: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw e
}

/** The merged operators: mode 0 dropWhile, 1 takeWhile, else onEach. */
@Suppress("UNCHECKED_CAST")
class u_2(flow: Flow<Any?>, fn: Any, mode: Int) : Flow<Any?> by when (mode) {
    0 -> flow.dropWhile(fn as suspend (Any?) -> Boolean)
    1 -> flow.takeWhile(fn as suspend (Any?) -> Boolean)
    else -> flow.onEach(fn as suspend (Any?) -> Unit)
}

/** onStart. */
class r_2(action: suspend FlowCollector<Any?>.() -> Unit, flow: Flow<Any?>) : Flow<Any?> by flow.onStart(action)

/** onCompletion. */
class p_2(flow: Flow<Any?>, action: suspend FlowCollector<Any?>.(Throwable?) -> Unit) : Flow<Any?> by flow.onCompletion(action)

/** callbackFlow with its context, capacity and overflow (ordinal + 1). */
class c_2(block: suspend ProducerScope<Any?>.() -> Unit, context: CoroutineContext, capacity: Int, overflow: Int) :
    Flow<Any?> by callbackFlow(block).buffer(capacity, BufferOverflow.entries[overflow - 1]).flowOn(context)
