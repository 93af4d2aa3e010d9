package prediction.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.data.datastore.MappingFlow
import app.ranking.flow.RankingContinuation
import dev.ixveno.rugbyranker.core.model.Sport
import dev.ixveno.rugbyranker.prediction.model.Prediction
import dev.ixveno.rugbyranker.prediction.model.Team
import di.AppComponent
import kotlinx.coroutines.flow.map

/** The prediction sheet's input, blank or from the prediction edited, and the sport's teams. */
class PredictionViewModel(graph: AppComponent, handle: SavedStateHandle) : ViewModel() {
    data class Input(
        val homeTeam: Team?, val awayTeam: Team?, val homeScore: Int, val awayScore: Int,
        val noHomeAdvantage: Boolean, val rugbyWorldCup: Boolean
    )

    @JvmField val sport: Sport = handle["sport"]!!
    private val edited: Prediction? = handle["prediction"]
    private val edit: Boolean = handle["edit"] ?: false

    @JvmField val input = MutableLiveData(
        edited?.run { Input(homeTeam, awayTeam, homeScore, awayScore, noHomeAdvantage, rugbyWorldCup) }
            ?: Input(null, null, 0, 0, false, false)
    )

    @Suppress("UNCHECKED_CAST")
    @JvmField val teams = MappingFlow(graph.rankingRepository.rankings(sport).map { it.first }, 3)
        .asLiveData() as LiveData<List<Team>>

    /** Whether both teams are chosen, so the prediction can be added. */
    @JvmField val canAdd: LiveData<Boolean> =
        input.asFlow().map { RankingContinuation(2).invoke(it.homeTeam, it.awayTeam) as Boolean }.asLiveData()

    fun incrementHomeScore() = update { copy(homeScore = homeScore + 1) }

    fun decrementHomeScore() = update { copy(homeScore = (homeScore - 1).coerceAtLeast(0)) }

    fun incrementAwayScore() = update { copy(awayScore = awayScore + 1) }

    fun decrementAwayScore() = update { copy(awayScore = (awayScore - 1).coerceAtLeast(0)) }

    private fun update(change: Input.() -> Input) {
        input.value = input.value!!.change()
    }

    /** [predictions] with the prediction entered in place of the one edited, or added. */
    fun confirm(predictions: List<Prediction>): List<Prediction> {
        val prediction = input.value!!.run {
            Prediction(homeTeam!!, awayTeam!!, homeScore, awayScore, noHomeAdvantage, rugbyWorldCup)
        }
        val index = if (edit) predictions.indexOf(edited) else -1
        return if (index < 0) predictions + prediction else predictions.toMutableList().apply { set(index, prediction) }
    }

    companion object {
        /**
         * Sets the teams and switches whose bit of [mask] is clear: bit 0 the home team, 1 the away
         * team, 4 no home advantage, 5 Rugby World Cup. The other bits are always set.
         */
        @JvmStatic
        fun updateInput(viewModel: PredictionViewModel, home: Team?, away: Team?, noHomeAdvantage: Boolean, worldCup: Boolean, mask: Int) =
            viewModel.update {
                copy(
                    homeTeam = if ((mask and 1) == 0) home else homeTeam,
                    awayTeam = if ((mask and 2) == 0) away else awayTeam,
                    noHomeAdvantage = if ((mask and 16) == 0) noHomeAdvantage else this.noHomeAdvantage,
                    rugbyWorldCup = if ((mask and 32) == 0) worldCup else rugbyWorldCup
                )
            }
    }
}
