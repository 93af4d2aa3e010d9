/*
 * Forwards each upstream value tagged with this collector's index, either straight to an
 * IndexedDelegate in mode 0 or, in any other mode, as an IndexedValue sent into a channel, then
 * yields after every value.
 */
package app.ranking.flow

import app.ranking.combine.IndexedDelegate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * FlowCollector that hands each upstream emission on together with its index, then yields.
 */
class ConcatFlow(
    val index: Int,
    val mode: Int,
    val delegate: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val indexedDelegate = delegate as IndexedDelegate
                indexedDelegate.collectIndexed(index, value)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val channel = delegate as Channel<IndexedValue<Any?>>
                // The send suspends while the channel has no room and throws once the channel is
                // closed.
                channel.send(IndexedValue(index, value))
            }
        }
        yield()
    }
}
