// Stand-in for TensorFlow Lite's GPU compatibility list (org.tensorflow:tensorflow-lite-gpu): this JVM has no GPU
// the delegate can run on.
package org.tensorflow.lite.gpu;

public class CompatibilityList {
    public boolean isDelegateSupportedOnThisDevice() {
        return false;
    }
}
