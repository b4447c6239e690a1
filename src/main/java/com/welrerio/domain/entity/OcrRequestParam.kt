/*
 * Pairs the bitmap to recognize with its JaldeRio language setting.
 */
package com.welrerio.domain.entity

import android.graphics.Bitmap
import com.welrerio.domain.constant.JaldeRio

class OcrRequestParam(val image: Bitmap, val language: JaldeRio)
