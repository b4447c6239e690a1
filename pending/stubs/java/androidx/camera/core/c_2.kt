// Stand-in for camera-core's ImageAnalysisNonBlockingAnalyzer under the shrinker's name (androidx.camera.core.c_2;
// camera-core is not served): the analyzer of the keep-only-latest strategy. While one image is being analysed ([w]),
// the newest image that arrives waits in [v]; once the analysis is done, the merged runnable hands the waiting image
// on through [f], each image at most once. Under Robolectric no camera hands it an image.
package androidx.camera.core

import java.util.concurrent.Executor

class c_2(
    private val executor: Executor,
    private val analyzer: ImageAnalysis.Analyzer,
) {
    /** The lock that [w] and [v] are read and written under. */
    @JvmField
    val u = Any()

    /** The image being analysed, or null. */
    @JvmField
    var w: ImageProxy? = null

    /** The newest image that arrived during an analysis, or null. */
    @JvmField
    var v: ImageProxy? = null

    /** An image arrives: it is analysed at once when none is, else it waits in place of the one waiting. */
    fun onImageAvailable(image: ImageProxy) {
        synchronized(u) {
            if (w != null) {
                v?.close()
                v = image
                return
            }
            f(image)
        }
    }

    /** Analyses [image] on the executor; the image is closed once the analyzer is done with it. */
    fun f(image: ImageProxy) {
        synchronized(u) { w = image }
        executor.execute {
            try {
                analyzer.analyze(image)
            } finally {
                image.close()
            }
        }
    }
}
