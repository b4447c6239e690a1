/*
 * Keeps a Koin reference plus two string-keyed concurrent maps, one of objects and one of Koin
 * scopes.
 */
package app.di.scope

import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin
import org.koin.core.scope.Scope

class ScopeRegistry(val _koin: Koin) {
    val instances: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    val scopes: ConcurrentHashMap<String, Scope> = ConcurrentHashMap()
}
