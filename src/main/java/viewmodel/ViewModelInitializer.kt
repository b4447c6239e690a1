package viewmodel

import androidx.lifecycle.n1_2
import androidx.navigation.fragment.b_2
import kotlin.reflect.KClass

/**
 * ViewModelFactory picks this pairing when clazz equals the requested class.
 */
class ViewModelInitializer<T : n1_2>(
        val clazz: KClass<T>,
        val initializer: b_2
)
