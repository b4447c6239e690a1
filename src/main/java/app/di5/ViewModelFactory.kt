/*
 * Creates ViewModels from a map of providers keyed by class.
 */
package app.di5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.collection.MapOfProviders

class ViewModelFactory(private val viewModelProviders: MapOfProviders) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match wins. Otherwise the first entry, in map iteration order, whose key is
        // a subclass of the requested class is used. No match at all throws
        // IllegalArgumentException.
        val creator = viewModelProviders[modelClass] ?: viewModelProviders.asSequence()
            .firstOrNull { modelClass.isAssignableFrom(it.key) }
            ?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")

        return try {
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
