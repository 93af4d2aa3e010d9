// Coil's image loader under the shrunk names.
package e1

import coil.EventListener
import coil.ImageLoader
import coil.intercept.Interceptor
import coil.request.ImageRequest
import coil.request.ImageResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

typealias f_2 = EventListener

/**
 * Stand-in for RealImageLoader: runs each request through g, its interceptors, the last of which
 * hands the request to the real loader [delegate].
 */
class n_2(private val delegate: ImageLoader, interceptors: List<Interceptor>) {
    @JvmField
    val g: List<Interceptor> = interceptors + object : Interceptor {
        override suspend fun intercept(chain: Interceptor.Chain): ImageResult = delegate.execute(chain.request)
    }

    companion object {
        /** executeMain: runs the request's chain (l_2) in its interceptor dispatcher. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(loader: n_2, request: ImageRequest, continuation: Continuation<Any?>): Any? = suspend {
            val chain = l_2(request, loader, request.sizeResolver.size(), EventListener.NONE, null, null)
            withContext(request.interceptorDispatcher, chain as suspend CoroutineScope.() -> Any?)
        }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
