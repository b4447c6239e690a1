/*
 * Wraps a Bitmap as request data.
 */
package com.welrerio.domain.entity

import android.graphics.Bitmap

class LorneDexRequest(val image: Bitmap)
