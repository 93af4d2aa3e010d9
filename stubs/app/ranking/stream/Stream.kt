// WorkManager's constraint states, and the block-built flow.
package app.ranking.stream

typealias BlockFlow = app.data.source.MultiplexFlow

/** ConstraintsState. */
sealed class Status

/** ConstraintsMet. */
object IdleStatus : Status()

/** ConstraintsNotMet, with the stop reason. */
data class NotMet(val reason: Int) : Status()
