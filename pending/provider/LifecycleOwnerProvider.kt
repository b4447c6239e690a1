package provider

// The view lifecycle owner's provider, which the result fragments' injectors hand over uncached so
// the owner is read on each get(): javax.inject's Provider under the name the controller imports.
typealias LifecycleOwnerProvider<T> = javax.inject.Provider<T>
