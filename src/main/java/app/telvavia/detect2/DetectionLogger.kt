package app.telvavia.detect2

/**
 * Runs a block with this logger passed in and returns its result.
 */
interface DetectionLogger {
    fun <T> detectionLoggerOneArg(block: (DetectionLogger) -> T, message: String): T

    /**
     * Suspending variant; takes no message.
     */
    suspend fun <T> detectionLoggerTwoArg(block: suspend (DetectionLogger) -> T): T
}
