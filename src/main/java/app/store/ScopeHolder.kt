package app.store

import androidx.lifecycle.ViewModel as ScopedComponent

class ScopeHolder : ScopedComponent() {
    /**
     * Each holder creates its own DefaultScope, and instances compare by identity.
     */
    val scope = DefaultScope()

    class DefaultScope : Config
}
