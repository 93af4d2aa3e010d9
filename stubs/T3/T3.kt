// Stand-ins for the kotlinx.coroutines.internal pieces the code names.
package T3

import java.util.ServiceLoader
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler

private class Symbol(val name: String) {
    override fun toString() = name
}

/** The CLOSED (b) and REUSABLE_CLAIMED (d) symbols, and resumeCancellableWith (l). */
object a_2 {
    @JvmField val b: Any = Symbol("CLOSED")
    @JvmField val d: Any = Symbol("REUSABLE_CLAIMED")

    @JvmStatic
    fun l(continuation: Continuation<Any?>, value: Any?, onCancellation: ((Throwable) -> Unit)?) =
        continuation.resumeWith(Result.success(value))
}

/** Segment. */
abstract class u_2

/** platformExceptionHandlers: the exception handlers that services register. */
object f_2 {
    @JvmField val a: List<CoroutineExceptionHandler> =
        ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).toList()
}

/** DiagnosticCoroutineContextException: names the context a failure came from. */
class g_2(context: CoroutineContext) : RuntimeException(context.toString())

/** DispatchedContinuation: resumes through its dispatcher; l updates the reusable continuation slot. */
class h_2(@JvmField val dispatcher: CoroutineDispatcher, @JvmField val continuation: Continuation<Any?>) : Continuation<Any?> {
    @Volatile @JvmField var reusable: Any? = null
    override val context: CoroutineContext get() = continuation.context

    override fun resumeWith(result: Result<Any?>) {
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
        } else {
            continuation.resumeWith(result)
        }
    }

    companion object {
        @JvmField val l: AtomicReferenceFieldUpdater<h_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(h_2::class.java, Any::class.java, "reusable")
    }
}
