/*
 * Runs one refresh step, waits 60000 ms, then launches a fresh job in viewModelScope, so
 * refreshing repeats every minute until that scope is cancelled.
 */
package app.ui.refresh

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PeriodicRefreshJob(private val viewModel: RefreshViewModel) {
    suspend operator fun invoke() {
        val enabled = viewModel.sportEnabled ?: withContext(Dispatchers.IO) {
            SportEnabledChecker(viewModel).invoke()
        }
        val currentItems = viewModel.items.value
        // An empty update is posted only when items hold an empty list and the sport is disabled.
        // Null items mark the state active.
        if ((currentItems != null && currentItems.isEmpty()) && !enabled) {
            viewModel.updates.postValue(emptyList())
        } else {
            viewModel.updateState(RefreshState.ACTIVE, false)
        }
        kotlinx.coroutines.delay(60000)
        viewModel.viewModelScope.launch {
            val job = PeriodicRefreshJob(viewModel)
            job.invoke()
        }
    }
}
