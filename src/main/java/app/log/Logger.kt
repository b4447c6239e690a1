/*
 * Base type for log sinks, each taking an optional tag, message and throwable.
 */
package app.log

abstract class Logger {
    abstract fun log(tag: String?, message: String?, throwable: Throwable?)
}
