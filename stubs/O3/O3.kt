// Stand-ins for the kotlinx.coroutines internals the code names, under their shrunk names.
@file:OptIn(InternalCoroutinesApi::class, InternalForInheritanceCoroutinesApi::class)

package O3

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.*

/** AbstractCoroutine; l is resumeWith. */
open class a_2(context: CoroutineContext) : AbstractCoroutine<Any?>(context, true, true) {
    fun l(result: Result<Any?>) = resumeWith(result)
}

/** The Active state of a cancellable continuation. */
object b_2 {
    @JvmField val e = Any()
}

/** CompletedContinuation; d is its idempotent-resume token. */
class p_2(@JvmField val result: Any?, @JvmField val d: Any?)

/** CancellableContinuationImpl: mode, delegate, state words (k, j) and parent handle; s is detachChild. */
class g_2(@JvmField val mode: Int, @JvmField val delegate: Continuation<*>) {
    @Volatile @JvmField var state: Any? = b_2.e
    @Volatile @JvmField var decisionAndIndex = 536870911
    @JvmField var parentHandle: DisposableHandle? = null

    fun s() {
        parentHandle?.dispose()
        parentHandle = null
    }

    companion object {
        @JvmField val k: AtomicReferenceFieldUpdater<g_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(g_2::class.java, Any::class.java, "state")
        @JvmField val j: AtomicIntegerFieldUpdater<g_2> = AtomicIntegerFieldUpdater.newUpdater(g_2::class.java, "decisionAndIndex")
    }
}
