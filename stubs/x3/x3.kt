// kotlin.coroutines.jvm.internal under the shrunk names.
package x3

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Stand-in for BaseContinuationImpl: n is create, t the body (invokeSuspend); the outcome goes to completion. */
abstract class a_2(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    open fun n(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun t(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = t(result.getOrThrow())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}

/** Stand-in for ContinuationImpl: i is its context, g_3 its cached intercepted continuation. */
abstract class c_2(completion: Continuation<Any?>?, private val ctx: CoroutineContext) : a_2(completion) {
    @JvmField var g_3: Continuation<Any?>? = null
    override val context: CoroutineContext get() = ctx
    fun i() = ctx
}

/** SuspendLambda: n is create, t is invokeSuspend. */
abstract class i_2(arity: Int, completion: Continuation<Any?>?) : coroutines.ContinuationBase(arity, completion) {
    abstract fun n(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>
    abstract fun t(result: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        n(value, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? = t(result.getOrThrow())
}
