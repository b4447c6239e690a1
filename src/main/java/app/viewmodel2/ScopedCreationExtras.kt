/*
 * Koin parameters in which a SavedStateHandle lookup is answered from the ViewModel creation
 * extras, while every other type falls back to the copied parameter values.
 */
package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * With null parameters the holder starts empty; otherwise the lambda runs here and its values are
 * copied into a new list.
 */
internal class ScopedCreationExtras(
    parameters: (() -> ParametersHolder)?,
    private val savedStateOwner: CreationExtras,
) : ParametersHolder(parameters?.invoke()?.values?.toMutableList() ?: mutableListOf()) {
    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? = when (clazz) {
        SavedStateHandle::class -> {
            val handle = savedStateOwner.createSavedStateHandle()
            handle as T
        }

        else -> super.getOrNull(clazz)
    }
}
