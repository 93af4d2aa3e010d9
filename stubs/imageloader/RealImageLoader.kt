// Stand-in for Coil's internal RealImageLoader.
package imageloader

import coil.EventListener
import coil.ImageLoader
import coil.intercept.Interceptor
import coil.request.ImageRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Its interceptors end with one that hands the request to the real loader. */
class RealImageLoader(loader: ImageLoader, interceptors: List<Interceptor>) {
    @JvmField val interceptors = interceptors + Interceptor { loader.execute(it.request) }

    companion object {
        /** Runs the request's chain (ProceedChainLambda) in its interceptor dispatcher. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun executeMain(loader: RealImageLoader, request: ImageRequest, continuation: Continuation<Any?>): Any? = suspend {
            val chain = ProceedChainLambda(request, loader, request.sizeResolver.size(), EventListener.NONE, null, null)
            withContext(request.interceptorDispatcher, chain as suspend CoroutineScope.() -> Any?)
        }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
