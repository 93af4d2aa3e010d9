package C3

/** kotlin.sequences facade: z0 is generateSequence. */
object a_2 {
    @JvmStatic
    fun <T : Any> z0(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)
}
