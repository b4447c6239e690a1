package app.telvavia.detect2

object Logger : DetectionLogger {

    // The message is not recorded; the block is just run.
    override fun <T> detectionLoggerOneArg(block: (DetectionLogger) -> T, message: String): T {
        return block.invoke(this)
    }

    /**
     * Suspending form, also just runs the block with this object.
     */
    override suspend fun <T> detectionLoggerTwoArg(block: suspend (DetectionLogger) -> T): T {
        return block.invoke(this)
    }
}
