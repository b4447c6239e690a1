/*
 * ViewModel owning a new DefaultScope; with no equals override, each holder's scope is distinct.
 */
package app.store

import androidx.lifecycle.ViewModel

class ScopeHolder : ViewModel() {
    val scope = DefaultScope()

    class DefaultScope : Config
}
