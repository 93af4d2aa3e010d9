/*
 * Asks the checker whether the sport is enabled and caches the answer on the view model.
 */
package app.ui.refresh

class SportEnabledChecker(private val viewModel: RefreshViewModel) {
    suspend operator fun invoke(): Boolean {
        val result = viewModel.checker.check(viewModel.sport)
        viewModel.sportEnabled = result
        return result
    }
}
