package dev.ixveno.rugbyranker.core.model

/** One team's place in a sport's world rankings. */
data class Ranking(
    val teamId: String,
    val teamName: String,
    val teamAbbreviation: String,
    val position: Int,
    val previousPosition: Int,
    val points: Float,
    val previousPoints: Float
) {
    /** The same team with [change] points added; a predicted result moves points this way. */
    fun addPoints(change: Float): Ranking = copy(points = points + change)
}
