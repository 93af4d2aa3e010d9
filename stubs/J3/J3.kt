package J3

/** Stand-in for the IntRange the code builds with a step: g is contains. */
class c_2(private val first: Int, private val last: Int, private val step: Int) {
    fun g(value: Int) = value in IntProgression.fromClosedRange(first, last, step)
    override fun toString() = "$first..$last"
}
