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

    /** [detectionLoggerOneArg] under the name the detectors and the dispatchers call it by. */
    fun <T> measure(block: () -> T, message: String): T = detectionLoggerOneArg({ block() }, message)

    /** [detectionLoggerOneArg] under the name the clipping steps call it by. */
    fun <T> trace(block: (DetectionLogger) -> T, message: String): T = detectionLoggerOneArg(block, message)

    /**
     * [detectionLoggerTwoArg] under the names the capture pipeline calls it by: the block runs
     * with this logger as its receiver, so nested steps can log through it too.
     */
    suspend fun <T> session(block: suspend DetectionLogger.() -> T): T = detectionLoggerTwoArg { it.block() }

    suspend fun <T> trace(block: suspend DetectionLogger.() -> T): T = detectionLoggerTwoArg { it.block() }

    suspend fun <T> execute(block: suspend DetectionLogger.() -> T): T = detectionLoggerTwoArg { it.block() }
}
