package com.welrerio.flux.core.screeninstance

// screeninstance.FluxStore under the package these callers import.
typealias FluxStore<S> = screeninstance.FluxStore<S>
