package e1

import E3.p_2
import O3.y_2

class j_2(
    @JvmField val loader: n_2,
    @JvmField val request: o1.j_2,
    continuation: v3.e_2?
) : x3.i_2(2, continuation), p_2 {

    @JvmField
    var label = 0

    /**
     * Each invocation runs on a fresh copy made by n, so label always starts at 0.
     */
    override fun k(scope: Any?, completion: Any?): Any? {
        return (n(scope as y_2, completion as v3.e_2) as j_2).t(r3.j_2.a)
    }

    override fun n(value: Any?, completion: v3.e_2?): v3.e_2 {
        return j_2(loader, request, completion)
    }

    /**
     * Label 0 is the first run and label 1 is a resume after suspension; any other label throws.
     */
    override fun t(result: Any?): Any? {
        var outcome = result
        val suspended = w3.a_2.COROUTINE_SUSPENDED
        val state = label
        val owner = loader
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            z2.a_2.t0(outcome)
        } else {
            z2.a_2.t0(outcome)
            // Label is set before the call, so a later resume takes the state-1 branch.
            label = 1
            outcome = n_2.a(owner, request, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        if (outcome is o1.e_2) {
            owner.javaClass
        }
        return outcome
    }
}
