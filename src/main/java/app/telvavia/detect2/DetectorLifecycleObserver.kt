/*
 * When the owner is destroyed, closes the auto detector's tfLiteDetector and then its segmenter.
 * It only acts once registered on a lifecycle.
 */
package app.telvavia.detect2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.telvavia.detect.DetectorSelector

class DetectorLifecycleObserver(val switchableTelvaViaDetector: DetectorSelector) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        switchableTelvaViaDetector.autoDetector.tfLiteDetector.close()
        switchableTelvaViaDetector.autoDetector.segmenter.close()
    }
}
