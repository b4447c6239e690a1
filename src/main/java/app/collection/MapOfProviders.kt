package app.collection

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/** The view-model providers by class (a Dagger multibound map) that app.di5.ViewModelFactory reads. */
typealias MapOfProviders = Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
