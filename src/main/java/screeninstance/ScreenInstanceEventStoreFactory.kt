/*
 * Builds event stores for ViewModelProvider by calling the supplied creator with the owning
 * Factory's dispatcher and activity scope as the screen instance ID.
 */
package screeninstance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Generic ViewModel factory
 */
internal class ScreenInstanceEventStoreFactory<T>(
    private val creator: (Dispatcher, ScreenInstanceId) -> T,
    private val params: ScreenInstanceEventStore.Factory,
) : ViewModelProvider.Factory where T : ViewModel {
    override fun <Type : ViewModel> create(modelClass: Class<Type>): Type {
        // modelClass is never read, so the creator alone decides which instance is returned.
        return creator(
            params.dispatcher,
            params.params,
        ) as Type
    }
}
