// Stand-in for kotlinx.coroutines.flow's internal ThrowingCollector, under its shrunk name.
package R3

import kotlinx.coroutines.flow.FlowCollector

/** ThrowingCollector: a collector that failed with e. */
class q0_2(@JvmField val e: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw e
}
