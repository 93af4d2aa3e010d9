/*
 * Turns a sport's ranking stream into its matches: each time the sport's rankings emit, the
 * matches are fetched again and each one is built with the current list of ranked team ids.
 */
package dev.ixveno.rugbyranker.match.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.utils.SharedUtils.Companion.toMatch
import dev.ixveno.rugbyranker.core.model.Sport
import dev.ixveno.rugbyranker.match.model.Match
import di.AppComponent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.io.IOException

/** A sport's matches from the API, which know how many of their teams the sport's ranking holds. */
class MatchViewModel(graph: AppComponent, handle: SavedStateHandle) : ViewModel() {
    /**
     * Throws when the arguments hold no sport.
     */
    private val sport: Sport = handle["sport"]!!

    /**
     * An IOException gives an empty list, after which the flow has ended; any other error is
     * rethrown.
     */
    @JvmField val matches: LiveData<List<Match>> = graph.rankingRepository.rankings(sport)
        .map { (rankings, _) -> graph.api.matches(sport).map { it.toMatch(sport, rankings.map { ranking -> ranking.teamId }) } }
        .catch { if (it is IOException) emit(emptyList()) else throw it }
        .asLiveData()
}
