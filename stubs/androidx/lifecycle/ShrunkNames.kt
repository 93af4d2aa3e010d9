// androidx.lifecycle under the shrunk names.
package androidx.lifecycle

typealias H_2 = LifecycleOwner
typealias z0_2 = ViewModelStoreOwner

/** Merged function objects: id 4 is a ranking query's cached event, 9 makes the state array to combine. */
class k_2<T>(private val id: Int, private val arg: Any?) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (id) {
        4 -> (arg as app.ranking.flow.RankingQuery).cache.cachedEvent()
        else -> arrayOfNulls<app.ranking.stream.Status>((arg as Array<*>).size)
    } as T
}
