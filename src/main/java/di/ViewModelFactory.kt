package di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Builds the app's view models, those with an (AppComponent, SavedStateHandle) constructor, from
 * the graph; the handle holds the fragment's arguments. Any other view model goes to [delegate].
 */
class ViewModelFactory(private val graph: AppComponent, private val delegate: ViewModelProvider.Factory) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val constructor = try {
            modelClass.getConstructor(AppComponent::class.java, SavedStateHandle::class.java)
        } catch (e: NoSuchMethodException) {
            return delegate.create(modelClass, extras)
        }
        return constructor.newInstance(graph, extras.createSavedStateHandle())
    }
}
