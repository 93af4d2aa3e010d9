package app.ui.refresh

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.utils.SharedUtils.Companion.toMatch
import dev.ixveno.rugbyranker.core.model.Sport
import dev.ixveno.rugbyranker.match.model.Match
import di.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONException
import java.io.IOException

/** A sport's live matches, which [PeriodicRefreshJob] refreshes every minute while the model lives. */
class RefreshViewModel(graph: AppComponent, handle: SavedStateHandle) : ViewModel() {
    val sport: Sport = handle["sport"]!!
    val checker = SportChecker(graph.api)
    private val api = graph.api
    private val repository = graph.rankingRepository

    /** Whether the sport is enabled, once [SportEnabledChecker] has asked. */
    @Volatile var sportEnabled: Boolean? = null

    /** The live matches; null until they are loaded. */
    val updates = MutableLiveData<List<Match>?>()
    val items: LiveData<List<Match>?> get() = updates
    val state = MutableLiveData(RefreshState.IDLE)

    init {
        viewModelScope.launch { PeriodicRefreshJob(this@RefreshViewModel)() }
    }

    /** Sets [state]; ACTIVE fetches the live matches again, first dropping the loaded ones if [clear]. */
    fun updateState(state: RefreshState, clear: Boolean) {
        this.state.value = state
        if (clear) updates.value = null
        if (state != RefreshState.ACTIVE) return
        viewModelScope.launch {
            try {
                val teamIds = repository.rankings(sport).first().first.map { it.teamId }
                updates.value = api.matches(sport, LIVE).map { it.toMatch(sport, teamIds) }
            } catch (e: IOException) {
            } catch (e: JSONException) {
            }
            this@RefreshViewModel.state.value = RefreshState.IDLE
        }
    }

    private companion object {
        /** The API's status codes of a match in play. */
        val LIVE = listOf("L", "L1", "L2", "LHT", "LT1", "LT2")
    }
}
