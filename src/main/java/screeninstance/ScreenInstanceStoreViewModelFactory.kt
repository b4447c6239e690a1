/*
 * Lets a ViewModelProvider build stores by calling the given function with the dispatcher and
 * scope held by a FluxStore.Factory.
 */
package screeninstance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ScreenInstanceStoreViewModelFactory(
    val factoryFunction: (Dispatcher, ScreenInstanceId) -> Any?,
    val storeFactory: FluxStore.Factory
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not read, and the cast is unchecked, so a result of the wrong type fails
        // later, where it is used.
        return factoryFunction(
            storeFactory.dispatcher,
            storeFactory.scope,
        ) as T
    }
}
