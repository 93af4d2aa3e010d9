package ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ranking.flow.RankingContinuation
import dev.ixveno.rugbyranker.core.model.Ranking
import dev.ixveno.rugbyranker.core.model.Sport
import di.AppComponent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import prediction.PredictionViewModel

/**
 * A sport's rankings with its predictions applied. There is one per sport, in the activity's
 * view-model store under the sport's name, so the sport screen, its pages and the prediction sheet
 * share it; the sport comes from the creating fragment's arguments.
 */
class RankingViewModel(graph: AppComponent, handle: SavedStateHandle) : PredictionViewModel() {
    private val sport: Sport = handle["sport"]!!
    private val repository = graph.rankingRepository

    /** The ranking and its time, which is null once predictions change it. */
    @JvmField val rankings: LiveData<Pair<List<Ranking>, Long?>> =
        repository.rankings(sport).combine(predictions.asFlow()) { snapshot, predictions ->
            @Suppress("UNCHECKED_CAST")
            RankingContinuation(3).invoke(snapshot, predictions) as Pair<List<Ranking>, Long?>
        }.asLiveData()

    @JvmField val refreshing = MutableLiveData(false)

    init {
        refresh()
    }

    fun refresh() {
        refreshing.value = true
        viewModelScope.launch {
            repository.refreshRankings(sport)
            refreshing.value = false
        }
    }
}
