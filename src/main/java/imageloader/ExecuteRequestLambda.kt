/*
 * Runs a suspend lambda that executes an image request through the loader's executeMain, written
 * as an explicit continuation state machine. invoke builds a fresh instance bound to the caller's
 * continuation and starts it, and label records whether the call has already suspended.
 */
package imageloader

import coil.request.ErrorResult
import coil.request.ImageRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ExecuteRequestLambda(
    @JvmField val loader: RealImageLoader,
    @JvmField val request: ImageRequest,
    continuation: Continuation<Any?>?
) : x3.i_2(2, continuation), (Any?, Any?) -> Any? {

    /**
     * Holds 0 before the first run and 1 once executeMain has been called; any other value makes t
     * throw.
     */
    @JvmField
    var label = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (n(scope as CoroutineScope, completion as Continuation<Any?>) as ExecuteRequestLambda).t(Unit)
    }

    override fun n(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return ExecuteRequestLambda(loader, request, completion)
    }

    override fun t(result: Any?): Any? {
        var outcome = result
        val suspended = COROUTINE_SUSPENDED
        val state = label
        val owner = loader
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            z2.a_2.t0(outcome)
        } else {
            z2.a_2.t0(outcome)
            label = 1
            outcome = RealImageLoader.executeMain(owner, request, this)
            // On suspension the marker goes back to the caller. When resumed, t runs again with
            // label 1 and returns the delivered result.
            if (outcome === suspended) {
                return suspended
            }
        }
        if (outcome is ErrorResult) {
            owner.javaClass
        }
        return outcome
    }
}
