/*
 * Dispatches on mode to one of four two-argument steps used by the ranking flows: replacing a
 * delayed value after cancelling the previous one's job, emitting the first non-idle status,
 * checking that both teams are set, and applying match predictions to a ranking snapshot. The
 * prediction step sorts the ranking, adjusts the home and away points for each prediction in turn,
 * reorders the result and decides whether the snapshot timestamp still applies.
 */
package app.ranking.flow

import app.ranking.functions.RankingTransform
import app.ranking.order.RankingOrder
import app.ranking.order.ReorderedRanking
import app.ranking.stream.IdleStatus
import app.ranking.stream.Status
import dev.ixveno.rugbyranker.core.model.Ranking
import dev.ixveno.rugbyranker.prediction.model.Prediction
import dev.ixveno.rugbyranker.prediction.model.Team
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

class RankingContinuation(
    private val mode: Int
) {

    suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (mode) {
            0 -> {
                val previous = first as DelayedValue
                (previous.cache.job as Job).cancel(null)
                second as DelayedValue
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = first as FlowCollector<Any?>
                val values = second as Array<Status>
                // First status that differs from the idle one, otherwise the idle one
                val status = values.firstOrNull { it != IdleStatus } ?: IdleStatus
                collector.emit(status)
                Unit
            }
            // This is true only when both arguments are non-null; a non-null argument that is not
            // a Team makes the cast throw.
            2 -> (first as Team?) != null && (second as Team?) != null
            else -> {
                @Suppress("UNCHECKED_CAST")
                val snapshot = first as Pair<List<Ranking>, Long>
                @Suppress("UNCHECKED_CAST")
                val predictions = second as List<Prediction>
                var updatedRanking = snapshot.first
                if (predictions.isNotEmpty()) {
                    val ranking = updatedRanking.asSequence().sortedWith(RankingOrder).toMutableList()
                    // Predictions are applied in list order to the same mutable list, so a team in
                    // several matches carries earlier adjustments into later ones.
                    for (prediction in predictions) {
                        val homeTeam = ranking.firstOrNull { it.teamId == prediction.homeTeam.id }
                            ?: throw IllegalArgumentException("Cannot find home team with ID = ${prediction.homeTeam.id}")
                        val awayTeam = ranking.firstOrNull { it.teamId == prediction.awayTeam.id }
                            ?: throw IllegalArgumentException("Cannot find away team with ID = ${prediction.awayTeam.id}")

                        // Home advantage adds 3 points to the home side only; the away side always
                        // uses its raw points.
                        fun Ranking.getTeamPoints() = if (prediction.noHomeAdvantage) points else points + 3f

                        // Points gap capped at ±10 and scaled to an expected result between -1 and 1
                        val teamDifference = 10f.coerceAtMost((-10f).coerceAtLeast(
                            homeTeam.getTeamPoints() - awayTeam.points
                        ))
                        // The weight is 1, 1.5, 2 or 3: a margin above 15 multiplies it by 1.5,
                        // and a World Cup match doubles it.
                        val weight = (if (abs(prediction.homeScore - prediction.awayScore) > 15) {
                            1.5f
                        } else {
                            1f
                        }) * (if (prediction.rugbyWorldCup) {
                            2f
                        } else {
                            1f
                        })
                        val resultDifference = if (prediction.homeScore > prediction.awayScore) {
                            1f
                        } else if (prediction.homeScore < prediction.awayScore) {
                            -1f
                        } else {
                            0f
                        }

                        val expectedPercent = teamDifference / 10f
                        val expectedResult = resultDifference

                        // Example: home 85 and away 80 with home advantage give a gap of 8, so 0.8
                        // is expected; a 20-point home win outside a World Cup gives (1 − 0.8) ×
                        // 1.5 = 0.3, added to home and taken from away.
                        val modifiedResult = (expectedResult - expectedPercent) * weight
                        val updatedHomeTeam = homeTeam.addPoints(modifiedResult)
                        val updatedAwayTeam = awayTeam.addPoints(-modifiedResult)

                        ranking.apply {
                            set(indexOf(homeTeam), updatedHomeTeam)
                            set(indexOf(awayTeam), updatedAwayTeam)
                        }
                    }
                    // Once every prediction is applied, the adjusted list passes through
                    // ReorderedRanking and is materialised.
                    updatedRanking = ReorderedRanking(ReorderedRanking(ranking.asSequence(), RankingTransform(7))).toList()
                }
                // The timestamp is kept only when it is not -1, the ranking is non-empty and no
                // predictions were applied; otherwise it becomes null.
                val lastUpdated = snapshot.second.takeIf {
                    it != -1L && updatedRanking.isNotEmpty() && predictions.isEmpty()
                }
                Pair(updatedRanking, lastUpdated)
            }
        }
    }
}
