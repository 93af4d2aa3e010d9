package imageloader

import coil.EventListener
import coil.intercept.Interceptor
import coil.request.ImageRequest
import coil.size.Size
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Stand-in for Coil's RealInterceptorChain: proceed hands the request to the interceptor at index; b is proceed. */
class RealInterceptorChain(
    val initialRequest: ImageRequest,
    val interceptors: List<Interceptor>,
    val index: Int,
    override val request: ImageRequest,
    override val size: Size,
    val eventListener: EventListener,
    val isPlaceholderCached: Boolean
) : Interceptor.Chain {
    @OptIn(coil.annotation.ExperimentalCoilApi::class)
    override fun withRequest(request: ImageRequest) = copy(index, request, size)
    override fun withSize(size: Size) = copy(index, request, size)
    /**
     * Unlike Coil, this never checks that interceptors kept context, target, lifecycle and size
     * resolver.
     */
    override suspend fun proceed(request: ImageRequest) = interceptors[index].intercept(copy(index + 1, request, size))

    fun b(request: ImageRequest, continuation: Continuation<Any?>) =
        suspend { proceed(request) }.startCoroutineUninterceptedOrReturn(continuation)

    private fun copy(index: Int, request: ImageRequest, size: Size) =
        RealInterceptorChain(initialRequest, interceptors, index, request, size, eventListener, isPlaceholderCached)
}
