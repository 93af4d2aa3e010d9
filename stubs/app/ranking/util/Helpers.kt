package app.ranking.util

object Helpers {
    /** Result.throwOnFailure. */
    fun consume(result: Any?) = z2.a_2.t0(result)
}
