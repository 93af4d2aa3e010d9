package e1

import E3.p_2
import O3.y_2
import android.graphics.Bitmap

class l_2(
    @JvmField val request: o1.j_2,
    @JvmField val loader: n_2,
    @JvmField val target: p1.f_2,
    @JvmField val callback: f_2,
    @JvmField val bitmap: Bitmap?,
    continuation: v3.e_2?
) : x3.i_2(2, continuation), p_2 {

    @JvmField
    var label = 0

    /**
     * Each invocation runs on a fresh copy made by n, so label always starts at 0.
     */
    override fun k(scope: Any?, completion: Any?): Any? {
        return (n(scope as y_2, completion as v3.e_2) as l_2).t(r3.j_2.a)
    }

    override fun n(value: Any?, completion: v3.e_2?): v3.e_2 {
        return l_2(request, loader, target, callback, bitmap, completion)
    }

    /**
     * Label 0 builds and starts the chain; label 1 resumes with its result; any other label
     * throws.
     */
    override fun t(result: Any?): Any? {
        var outcome = result
        val suspended = w3.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            z2.a_2.t0(outcome)
        } else {
            z2.a_2.t0(outcome)
            // The last argument is true only when a bitmap was supplied.
            val chain = j1.l_2(request, loader.g, 0, request, target, callback, bitmap != null)
            // Set before calling b, so a resume after suspension returns the delivered result.
            label = 1
            outcome = chain.b(request, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        return outcome
    }
}
