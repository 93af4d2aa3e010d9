package app.ranking.flow

import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends values to the channel of [scope] and intentionally swallows closed-channel failures.
 */
class AbortSafeCollector(
    val scope: SendingScope
) : FlowCollector<RankingUpdate> {

    override suspend fun emit(value: RankingUpdate) = emitSafely(value)

    /**
     * A closed channel means nobody receives any more, so the value is dropped instead of failing
     * the upstream flow.
     */
    suspend fun emitSafely(value: RankingUpdate) {
        try {
            scope.channel.send(value)
        } catch (e: ClosedSendChannelException) {
            // ignore
        }
    }
}
