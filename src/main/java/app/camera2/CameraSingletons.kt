/*
 * Holds process-wide executors, exposed as coroutine dispatchers for capture, analysis and
 * detection, plus two lazy camera-orientation values. Each dispatcher is built on first access by
 * createThreadPool, with thread names prefixed by its role.
 */
package app.camera2

import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import app.contactlist.attended.OrientationLambda
import kotlinx.coroutines.asCoroutineDispatcher
import scan.detection.Orientation

object CameraSingletons {
    val captureDispatcher by lazy { provideCaptureDispatcher() }
    val analysisDispatcher by lazy { createThreadPool("analysis-executor").asCoroutineDispatcher() }
    private val detectionDispatcher by lazy { createThreadPool("detection-executor").asCoroutineDispatcher() }

    /** Whether the camera's frames come turned 270 degrees instead of 90; no file names a device that does. */
    @JvmField
    val previewDispatcher: Lazy<Boolean> = lazy { false }

    /** The quarter turn of the camera's frames against the screen (OrientationLambda kind 2 picks it). */
    val currentFocalPoint: Lazy<Orientation> = lazy { OrientationLambda(2).invoke() as Orientation }

    private fun provideCaptureDispatcher() = provideExecutor().asCoroutineDispatcher()

    private fun provideExecutor(): ExecutorService = createThreadPool("capture-executor")

    /**
     * Core size 1 with an unbounded LinkedBlockingQueue: ThreadPoolExecutor adds threads beyond
     * the core only when the queue refuses a task, which an unbounded queue never does, so tasks
     * run one at a time on one thread. The 20-second keep-alive applies only to threads beyond the
     * core.
     */
    private fun createThreadPool(name: String): ExecutorService {
        val coreNumber = 1
        val keepAliveTime = 20L
        val keepAliveUnit = TimeUnit.SECONDS
        val workQueue: BlockingQueue<Runnable> = LinkedBlockingQueue()
        // Each thread is named after the pool plus the milliseconds at its creation, e.g.
        // capture-executor-<millis>.
        val threadFactory = ThreadFactory { runnable ->
            Thread(runnable, "$name-${System.currentTimeMillis()}")
        }
        return ThreadPoolExecutor(
            coreNumber,
            Runtime.getRuntime().availableProcessors(),
            keepAliveTime,
            keepAliveUnit,
            workQueue,
            threadFactory
        )
    }
}
