// kotlin.coroutines under the shrunk names.
package v3

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias e_2 = Continuation<Any?>
typealias j_2 = CoroutineContext
typealias g_2 = ContinuationInterceptor

/** ContinuationInterceptor.Key. */
object f_2 {
    @JvmField val e: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor
}

/** EmptyCoroutineContext. */
object k_2 {
    @JvmField val e: CoroutineContext = EmptyCoroutineContext
}
