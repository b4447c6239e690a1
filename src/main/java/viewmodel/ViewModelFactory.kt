package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Factory which allows creation of [ViewModel]s for particular classes.
 *
 * Each [ViewModel] is created by the [ViewModelInitializer] registered for its class.
 */
class ViewModelFactory(
        vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    val initializers = initializers

    /**
     * Only an exact class match counts, and the first match wins. No match, or a null result,
     * throws IllegalArgumentException naming the class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val modelType = modelClass.kotlin
        @Suppress("UNCHECKED_CAST")
        return requireNotNull(
                initializers.find { it.clazz == modelType }?.initializer?.invoke(extras) as T?
        ) {
            "No initializer set for given class ${modelType.qualifiedName}"
        }
    }
}
