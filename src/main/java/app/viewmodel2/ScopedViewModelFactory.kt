/*
 * Creates ViewModels by resolving viewModelClass from a Koin scope with the optional qualifier,
 * passing parameters that can also supply a SavedStateHandle.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

internal class ScopedViewModelFactory(
    private val viewModelClass: KClass<out ViewModel>,
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted; the unchecked cast to T assumes viewModelClass matches the
     * requested class.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // Wrapped anew on each create call, so the parameters lambda runs once per ViewModel
        // created.
        val augmentedExtras = ScopedCreationExtras(parameters, extras)
        @Suppress("UNCHECKED_CAST")
        return scope.get<ViewModel>(viewModelClass, qualifier) { augmentedExtras } as T
    }
}
