/*
 * Holds the view image size; while it is null, NativeDetectionLambda returns no rectangles.
 */
package app.telvavia.detect

import scan.detection.Size2

class DetectionSizeHolder {
    var imageSize: Size2? = null
}
