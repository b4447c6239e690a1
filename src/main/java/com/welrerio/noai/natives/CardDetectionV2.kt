/*
 * Declares native entry points for detection, segmentation and clipping an image to a rectangle.
 * Their bodies live in a native library, which must be loaded before any call.
 */
package com.welrerio.noai.natives

object CardDetectionV2 {
    @JvmStatic
    external fun nativeGetDetectionResults(
        locations: FloatArray,
        scores: FloatArray,
        candidateCount: Int,
        width: Int,
        height: Int,
        maxDetectCount: Int,
    ): IntArray

    @JvmStatic
    external fun nativeGetSegmentationResults(
        outputSegmentResultImg: FloatArray,
        width: Int,
        height: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ): IntArray

    /**
     * Returns nothing, so results come back through the caller-allocated out_img and out_size.
     */
    @JvmStatic
    external fun nativeClippingToRectangle(
        img: ByteArray,
        width: Int,
        height: Int,
        stride: Int,
        pointArray: IntArray,
        out_img: ByteArray,
        out_size: IntArray,
    )
}
