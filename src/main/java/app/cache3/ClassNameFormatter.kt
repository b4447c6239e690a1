package app.cache3

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val classNames = ConcurrentHashMap<KClass<*>, String>()

/** Returns the JVM class name of this class, caching it after the first lookup. */
fun KClass<*>.formattedName(): String {
    // Two threads may both miss and compute the name; both then store the same string.
    return classNames[this] ?: java.name.also { classNames[this] = it }
}
