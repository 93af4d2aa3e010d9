// kotlinx.coroutines.flow under the shrunk names: the operators the code builds as classes.
package R3

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlin.coroutines.CoroutineContext

typealias S_2 = StateFlow<Any?>

/** ThrowingCollector: a collector that already failed with e. */
class q0_2(@JvmField val e: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw e
}

/** The merged unsafe-flow operators: mode 0 dropWhile, 1 takeWhile, else onEach. */
class u_2(flow: Flow<Any?>, fn: Any, mode: Int) : Flow<Any?> by unsafeFlow(flow, fn, mode)

@Suppress("UNCHECKED_CAST")
private fun unsafeFlow(flow: Flow<Any?>, fn: Any, mode: Int): Flow<Any?> = when (mode) {
    0 -> flow.dropWhile(fn as suspend (Any?) -> Boolean)
    1 -> flow.takeWhile(fn as suspend (Any?) -> Boolean)
    else -> flow.onEach(fn as suspend (Any?) -> Unit)
}

/** onStart. */
class r_2(action: suspend FlowCollector<Any?>.() -> Unit, flow: Flow<Any?>) : Flow<Any?> by flow.onStart(action)

/** onCompletion. */
class p_2(flow: Flow<Any?>, action: suspend FlowCollector<Any?>.(Throwable?) -> Unit) : Flow<Any?> by flow.onCompletion(action)

/** callbackFlow with its context, capacity and overflow (an enum ordinal + 1). */
class c_2(block: suspend ProducerScope<Any?>.() -> Unit, context: CoroutineContext, capacity: Int, overflow: Int) :
    Flow<Any?> by callbackFlow(block).buffer(capacity, BufferOverflow.entries[overflow - 1]).flowOn(context)
