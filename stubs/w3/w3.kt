// kotlin.coroutines.intrinsics: stand-ins for the continuations createCoroutineUnintercepted makes
// (b_2 for an empty context, c_2 for others): the first resume runs block(receiver).
package w3

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class b_2(private val receiver: Any?, completion: Continuation<Any?>, private val block: (Any?, Continuation<Any?>) -> Any?) :
    x3.a_2(completion) {
    private var label = 0
    override val context: CoroutineContext get() = EmptyCoroutineContext
    override fun t(result: Any?) = if (label++ == 0) block(receiver, this) else result
}

class c_2(completion: Continuation<Any?>, context: CoroutineContext, private val block: (Any?, Continuation<Any?>) -> Any?, private val receiver: Any?) :
    x3.c_2(completion, context) {
    private var label = 0
    override fun t(result: Any?) = if (label++ == 0) block(receiver, this) else result
}
