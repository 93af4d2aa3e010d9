package prediction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dev.ixveno.rugbyranker.prediction.model.Prediction

/** Holds the results the user predicts for a sport. */
open class PredictionViewModel : ViewModel() {
    @JvmField val predictions = MutableLiveData<List<Prediction>>(emptyList())
}
