package y3

/** Stand-in for EnumEntriesList: a read-only list over an enum's constants. */
class b_2(private val entries: Array<Enum<*>>) : AbstractList<Enum<*>>() {
    override val size: Int get() = entries.size
    override fun get(index: Int) = entries[index]
}
