package collections

object CollectionUtils {
    /** kotlin.collections' toMutableList. */
    @JvmStatic
    fun <T> toMutableList(collection: Collection<T>) = ArrayList(collection)
}
