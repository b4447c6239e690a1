/*
 * Builds ViewModels for ViewModelProvider by passing the outer factory's dispatcher, and its owner
 * as the screen instance ID, to the supplied creator.
 */
package screeninstance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Generic ViewModel factory
 */
internal class ScreenInstanceStateAndEventStoreFactory<T>(
    private val creator: (Dispatcher, ScreenInstanceId) -> T,
    private val params: BaseViewModel.ScreenInstanceStateAndEventStoreFactory,
) : ViewModelProvider.Factory where T : ViewModel {
    override fun <Type : ViewModel> create(modelClass: Class<Type>): Type {
        // modelClass is never read; the cast to Type is unchecked because Type is erased.
        return creator(
            params.dispatcher,
            params.owner,
        ) as Type
    }
}
