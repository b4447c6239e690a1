package app.di.scope

import java.util.concurrent.ConcurrentHashMap

/**
 * ConcurrentHashMap allows lookups and inserts from several threads but rejects null keys and
 * values.
 */
class ScopeRegistry(val _koin: vh0.a_2) {
    val instances: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    val scopes: ConcurrentHashMap<String, fi0.a_2> = ConcurrentHashMap()
}
