/*
 * Repeats one score change on the prediction view model while a coroutine runs. Each subclass
 * picks one of the four score methods, and invoking the repeater with a scope loops until the
 * coroutine is cancelled.
 */
package prediction.ui

import dev.ixveno.rugbyranker.prediction.ui.PredictionBottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** While a score button is held: changes the score now and every [REPEAT_MILLIS] until cancelled. */
abstract class ScoreRepeater(
    private val fragment: PredictionBottomSheetDialogFragment,
    private val change: PredictionViewModel.() -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This loop ends only through cancellation, which delay observes. The first change comes
        // before any wait, so a 250 ms hold gives three changes, at 0, 100 and 200 ms.
        while (true) {
            // The view model is read from the fragment on every pass. Decrements stop at zero.
            fragment.viewModel.change()
            delay(REPEAT_MILLIS)
        }
    }

    companion object {
        const val REPEAT_MILLIS = 100L
    }
}

/**
 * The continuation argument is not used by any of the four repeaters.
 */
class IncrementHomeRepeater(fragment: PredictionBottomSheetDialogFragment, continuation: Any?) :
    ScoreRepeater(fragment, PredictionViewModel::incrementHomeScore)

class DecrementHomeRepeater(fragment: PredictionBottomSheetDialogFragment, continuation: Any?) :
    ScoreRepeater(fragment, PredictionViewModel::decrementHomeScore)

class IncrementAwayRepeater(fragment: PredictionBottomSheetDialogFragment, continuation: Any?) :
    ScoreRepeater(fragment, PredictionViewModel::incrementAwayScore)

class DecrementAwayRepeater(fragment: PredictionBottomSheetDialogFragment, continuation: Any?) :
    ScoreRepeater(fragment, PredictionViewModel::decrementAwayScore)
