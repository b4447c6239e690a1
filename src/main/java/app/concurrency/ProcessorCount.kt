/*
 * Reads the JVM's available processor count once, when the object initializes.
 */
package app.concurrency

object ProcessorCount {
    val AVAILABLE_PROCESSORS: Int = Runtime.getRuntime().availableProcessors()
}
