// Stand-in for merged function objects under a shrunk androidx.lifecycle name.
package androidx.lifecycle

/** Merged function objects: id 4 is a ranking query's cached event, 9 makes the state array to combine. */
class k_2<T>(private val id: Int, private val arg: Any?) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (id) {
        4 -> (arg as app.ranking.flow.RankingQuery).cache.cachedEvent()
        else -> arrayOfNulls<app.ranking.stream.Status>((arg as Array<*>).size)
    } as T
}
