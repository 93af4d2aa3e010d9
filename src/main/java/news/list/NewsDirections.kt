package news.list

import android.os.Bundle
import androidx.navigation.NavDirections
import dev.ixveno.rugbyranker.R
import dev.ixveno.rugbyranker.core.model.Sport
import dev.ixveno.rugbyranker.prediction.model.Prediction

/** The graph's global actions, as the screens reach them. */
class NewsDirections private constructor() {
    private data class OpenPrediction(val sport: Sport, val prediction: Prediction?, val edit: Boolean) : NavDirections {
        override val actionId: Int
            get() = R.id.openPrediction
        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable("sport", sport)
                putParcelable("prediction", prediction)
                putBoolean("edit", edit)
            }
    }

    companion object {
        /** Opens the prediction sheet for [sport], on [prediction] when it is given; [edit] when it changes one. */
        @JvmStatic
        fun openPrediction(sport: Sport, prediction: Prediction?, edit: Boolean): NavDirections = OpenPrediction(sport, prediction, edit)
    }
}
