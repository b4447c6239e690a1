/*
 * Pairs a ViewModel class with a lambda that builds an instance of it, running with CreationExtras
 * as its receiver.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelInitializer<T : ViewModel>(
        val clazz: KClass<T>,
        val initializer: CreationExtras.() -> T
)
