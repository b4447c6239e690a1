/*
 * Creates the root object from the fixed ROOT id and the constructor argument, and records ROOT in
 * a concurrent id set.
 */
package app.di.scope

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class RootScopeHolder(_koin: vh0.a_2) {
    companion object {
        val ROOT: di0.a_2 = di0.a_2(0)
    }

    /**
     * Set view over a ConcurrentHashMap, so concurrent adds need no external locking.
     */
    val scopeIds: MutableSet<di0.a_2> = Collections.newSetFromMap(ConcurrentHashMap<di0.a_2, Boolean>())
    val rootScope: fi0.a_2

    init {
        // The root scope is registered under the fixed id "_root_"
        val scopes = ConcurrentHashMap<String, fi0.a_2>()
        rootScope = fi0.a_2(ROOT, _koin)
        scopeIds += ROOT
        scopes["_root_"] = rootScope
    }
}
