// kotlinx.coroutines under the shrunk names the code uses: public types as aliases, internals as
// small stand-ins.
@file:OptIn(InternalCoroutinesApi::class, InternalForInheritanceCoroutinesApi::class)

package O3

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

typealias H_2 = DisposableHandle
typealias Y_2 = Job
typealias c0_2 = CompletionHandler
/** JobSupport, reached through its public face. */
typealias h0_2 = Job
typealias v_2 = CoroutineDispatcher
typealias x_2 = CoroutineExceptionHandler
typealias y_2 = CoroutineScope

/** CoroutineExceptionHandler.Key. */
object w_2 {
    @JvmField val e: CoroutineContext.Key<CoroutineExceptionHandler> = CoroutineExceptionHandler
}

/** JobImpl: a completable job under an optional parent. */
class p0_2(parent: Job?) : CompletableJob by Job(parent)

/** AbstractCoroutine; l is resumeWith. */
open class a_2(context: CoroutineContext) : AbstractCoroutine<Any?>(context, true, true) {
    fun l(result: Result<Any?>) = resumeWith(result)
}

/** Stand-in for the Active state of a cancellable continuation. */
object b_2 {
    @JvmField val e: Any = object : Any() { override fun toString() = "Active" }
}

/** Stand-in for CompletedContinuation; d is its idempotent-resume token. */
class p_2(@JvmField val result: Any?, @JvmField val d: Any?)

/** Stand-in for CancellableContinuationImpl: mode, delegate, its two state words (k, j) and parent handle. */
class g_2(@JvmField val mode: Int, @JvmField val delegate: Continuation<*>) {
    @Volatile @JvmField var state: Any? = b_2.e
    @Volatile @JvmField var decisionAndIndex: Int = 536870911
    @JvmField var parentHandle: DisposableHandle? = null

    /** detachChild: lets go of the parent job. */
    fun s() {
        parentHandle?.dispose()
        parentHandle = null
    }

    companion object {
        @JvmField val k: AtomicReferenceFieldUpdater<g_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(g_2::class.java, Any::class.java, "state")
        @JvmField val j: AtomicIntegerFieldUpdater<g_2> =
            AtomicIntegerFieldUpdater.newUpdater(g_2::class.java, "decisionAndIndex")
    }
}
