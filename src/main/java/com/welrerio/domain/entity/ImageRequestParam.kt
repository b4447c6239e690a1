package com.welrerio.domain.entity

import android.graphics.Bitmap

/**
 * Wraps a Bitmap as is, the same shape as LorneDexRequest.
 */
class ImageRequestParam(val image: Bitmap)
