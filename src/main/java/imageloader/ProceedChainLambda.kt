/*
 * Runs a suspend lambda that passes an image request through the loader's interceptors, in the
 * same continuation state-machine form. invoke copies the captured values into a fresh instance
 * and starts it, and label marks whether the chain call has begun.
 */
package imageloader

import android.graphics.Bitmap
import coil.EventListener
import coil.request.ImageRequest
import coil.size.Size
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ProceedChainLambda(
    @JvmField val request: ImageRequest,
    @JvmField val loader: RealImageLoader,
    @JvmField val target: Size,
    @JvmField val callback: EventListener,
    @JvmField val bitmap: Bitmap?,
    continuation: Continuation<Any?>?
) : x3.i_2(2, continuation), (Any?, Any?) -> Any? {

    @JvmField
    var label = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (n(scope as CoroutineScope, completion as Continuation<Any?>) as ProceedChainLambda).t(Unit)
    }

    override fun n(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return ProceedChainLambda(request, loader, target, callback, bitmap, completion)
    }

    override fun t(result: Any?): Any? {
        var outcome = result
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            z2.a_2.t0(outcome)
        } else {
            z2.a_2.t0(outcome)
            // Index 0 starts the chain at the first interceptor, with the request as both the
            // initial and the current request. The last flag is true only when a bitmap was
            // supplied.
            val chain = RealInterceptorChain(request, loader.interceptors, 0, request, target, callback, bitmap != null)
            label = 1
            outcome = chain.b(request, this)
            // If the chain suspends, the marker goes back to the caller, and a later resume
            // returns the result through the label 1 branch.
            if (outcome === suspended) {
                return suspended
            }
        }
        return outcome
    }
}
