// Stand-in for TensorFlow Lite's GPU delegate (org.tensorflow:tensorflow-lite-gpu), whose native library can't load
// on this JVM: holds its options; CompatibilityList answers that this device has no supported GPU.
package org.tensorflow.lite.gpu

import org.tensorflow.lite.Delegate

class GpuDelegate(options: Options) : Delegate {

    class Options : GpuDelegateFactory.Options()

    override fun getNativeHandle(): Long = 0L

    override fun close() {}
}
