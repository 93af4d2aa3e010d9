package app.ranking.flow

import app.data.datastore.MappingFlow
import dev.ixveno.rugbyranker.core.model.Ranking
import dev.ixveno.rugbyranker.prediction.model.Prediction
import dev.ixveno.rugbyranker.prediction.model.Team
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PredictionRankingTest {
    private val ranking = listOf(
        Ranking("b", "Beta", "BET", 2, 2, 85f, 85f),
        Ranking("a", "Alpha", "ALP", 1, 1, 90f, 90f),
        Ranking("c", "Gamma", "GAM", 3, 4, 80f, 79f),
        Ranking("d", "Delta", "DEL", 4, 3, 70f, 71f)
    )
    private fun team(id: String) = Team(id, id, id)

    @Suppress("UNCHECKED_CAST")
    private fun apply(vararg predictions: Prediction) = runBlocking {
        RankingContinuation(3).invoke(ranking to 1234L, predictions.toList()) as Pair<List<Ranking>, Long?>
    }

    private fun points(home: String, away: String, homeScore: Int, awayScore: Int, neutral: Boolean = false, worldCup: Boolean = false) =
        apply(Prediction(team(home), team(away), homeScore, awayScore, neutral, worldCup)).first.associate { it.teamId to it.points }

    @Test
    fun predictionsMovePointsByTheRankingRules() {
        // Home win as expected: (1 - (90 + 3 - 85) / 10) = 0.2.
        assertEquals(90.2f, points("a", "b", 20, 10)["a"]!!, 1e-4f)
        // Away win: the home side expected 0.8 and lost, so 1.8 moves.
        assertEquals(88.2f, points("a", "b", 10, 20)["a"]!!, 1e-4f)
        // Draw at a neutral ground: (0 - 0.5).
        assertEquals(85.5f, points("a", "b", 15, 15, neutral = true)["b"]!!, 1e-4f)
        // A margin over 15 and a World Cup match: 0.2 * 1.5 * 2; the gap is capped at 10.
        assertEquals(90.6f, points("a", "b", 40, 20, worldCup = true)["a"]!!, 1e-4f)
        assertEquals(70f + 6f, points("d", "c", 40, 20, neutral = true, worldCup = true)["d"]!!, 1e-4f)
    }

    @Test
    fun theRankingIsReorderedAndRenumbered() {
        val (updated, lastUpdated) = apply(Prediction(team("d"), team("c"), 40, 20, true, true))
        assertEquals(listOf("a" to 1, "b" to 2, "d" to 3, "c" to 4), updated.map { it.teamId to it.position })
        assertEquals(listOf(3, 4), updated.takeLast(2).map { it.previousPosition })
        assertNull(lastUpdated)
        assertEquals(ranking to 1234L, apply())
        val missing = Prediction(team("a"), team("z"), 1, 0, false, false)
        assertEquals("Cannot find away team with ID = z", assertThrows(IllegalArgumentException::class.java) { apply(missing) }.message)
    }

    @Test
    fun teamsForThePickersAndBothTeamsChosen() = runBlocking {
        assertEquals(listOf(Team("b", "Beta", "BET"), Team("a", "Alpha", "ALP")), MappingFlow(flowOf(ranking.take(2)), 3).single())
        assertEquals(true, RankingContinuation(2).invoke(team("a"), team("b")))
        assertEquals(false, RankingContinuation(2).invoke(team("a"), null))
    }
}
