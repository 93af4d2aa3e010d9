package filtering

import specs.SourceSpec

/** Stand-in for WorkConstraintsTracker: its constraint sources. */
class FilterSet(val sources: List<FilterSource>)

/** Stand-in for a ConstraintController and its tracker: whether its constraint is met, told to listeners. */
class FilterSource(val name: String, val reason: Int) {
    private val listeners = LinkedHashSet<(Boolean) -> Unit>()
    private var met: Boolean? = null

    fun matches(spec: SourceSpec) = name in spec.constraints

    fun update(met: Boolean) = synchronized(listeners) {
        this.met = met
        listeners.toList()
    }.forEach { it(met) }

    fun addListener(listener: (Boolean) -> Unit) = synchronized(listeners) {
        listeners.add(listener)
        met
    }?.let(listener)

    fun removeListener(listener: (Boolean) -> Unit) = synchronized(listeners) { listeners.remove(listener) }
}
