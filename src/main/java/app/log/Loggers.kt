/*
 * Process-wide singleton holding a Registry of Logger instances.
 */
package app.log

import app.collection.Registry

object Loggers {
    val loggers = Registry<Logger>()
}
