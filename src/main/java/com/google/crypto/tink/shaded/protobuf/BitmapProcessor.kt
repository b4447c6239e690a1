package com.google.crypto.tink.shaded.protobuf

import android.graphics.Bitmap

/**
 * The app's merged bitmap step (not a protobuf class): the camera, import and settings screens run
 * each captured picture through [h] before it is stored; [process] is the step their injectors hand in.
 */
class BitmapProcessor(private val process: (Bitmap) -> Bitmap) {
    fun h(bitmap: Bitmap): Bitmap = process(bitmap)
}
