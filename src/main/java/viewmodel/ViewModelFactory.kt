package viewmodel

import androidx.lifecycle.n1_2
import androidx.lifecycle.r1_2

/**
 * Factory which allows creation of [n1_2]s for particular classes.
 *
 * Each [n1_2] is created by the [ViewModelInitializer] registered for its class.
 */
class ViewModelFactory(
        vararg initializers: ViewModelInitializer<*>
) : r1_2 {

    val initializers = initializers

    /**
     * Only an exact class match counts, and the first match wins. No match, or a null result,
     * throws IllegalArgumentException naming the class.
     */
    override fun <T : n1_2> b(modelClass: Class<T>, extras: CreationExtras): T {
        val modelType = modelClass.kotlin
        @Suppress("UNCHECKED_CAST")
        return requireNotNull(
                initializers.find { it.clazz == modelType }?.initializer?.l(extras) as T?
        ) {
            "No initializer set for given class ${modelType.qualifiedName}"
        }
    }
}
