package viewmodel

import androidx.lifecycle.ViewModel as n1_2
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * ViewModelFactory picks this pairing when clazz equals the requested class.
 */
class ViewModelInitializer<T : n1_2>(
        val clazz: KClass<T>,
        val initializer: CreationExtras.() -> T
)
