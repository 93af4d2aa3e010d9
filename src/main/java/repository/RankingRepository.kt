package repository

import dev.ixveno.rugbyranker.core.api.RugbyApi
import dev.ixveno.rugbyranker.core.model.Ranking
import dev.ixveno.rugbyranker.core.model.Sport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import org.json.JSONException
import java.io.IOException

/** Fetches each sport's rankings from the API and keeps the last ones fetched. */
class RankingRepository(private val api: RugbyApi) {
    private val stored = MutableStateFlow<Map<Sport, Pair<List<Ranking>, Long>>>(emptyMap())

    /** The stored ranking of a sport with the time it took effect; empty and -1 until fetched. */
    fun rankings(sport: Sport): Flow<Pair<List<Ranking>, Long>> =
        stored.map { it[sport] ?: (emptyList<Ranking>() to -1L) }

    /** Fetches and stores the rankings of [sport]; false when that fails. */
    suspend fun refreshRankings(sport: Sport): Boolean = try {
        val rankings = api.rankings(sport)
        stored.update { it + (sport to rankings) }
        true
    } catch (e: IOException) {
        false
    } catch (e: JSONException) {
        false
    }

    /** Forgets every stored ranking. */
    fun clear() {
        stored.value = emptyMap()
    }
}
