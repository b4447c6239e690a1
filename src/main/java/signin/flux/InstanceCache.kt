package signin.flux

import app.auth2.AuthRepository
import java.util.concurrent.ConcurrentHashMap
import screeninstance.Dispatcher

/**
 * Same two-constructor scheme as the other holders. resolve works only on an instance built with
 * the compute constructor.
 */
class InstanceCache {

    // Holds the dispatcher or the compute function, depending on the constructor used
    @JvmField
    val first: Any

    // Holds the account use case or the cache map, depending on the constructor used
    @JvmField
    val second: Any

    constructor(dispatcher: Dispatcher, accountUseCase: AuthRepository) {
        first = dispatcher
        second = accountUseCase
    }

    constructor(compute: (Class<*>) -> Any) {
        first = compute
        second = ConcurrentHashMap<Class<*>, Any>()
    }

    @Suppress("UNCHECKED_CAST")
    fun resolve(key: Class<*>): Any {
        val cache = second as ConcurrentHashMap<Class<*>, Any>
        // Look up the map first to avoid computing a candidate value
        var item: Any? = cache[key]
        if (item == null) {
            item = (first as (Class<*>) -> Any).invoke(key)
            // Two threads can both miss and both compute. putIfAbsent keeps whichever value was
            // stored first, so compute may run twice for a key but every caller gets one shared
            // instance.
            val existing = cache.putIfAbsent(key, item)
            if (existing != null) item = existing // For thread safety
        }

        return item
    }
}
