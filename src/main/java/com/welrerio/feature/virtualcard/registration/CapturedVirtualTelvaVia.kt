/*
 * Bundles a required front image, an optional back image, a language and a capture mode into one
 * Serializable value.
 */
package com.welrerio.feature.virtualcard.registration

import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.entity.CaptureMode
import java.io.Serializable
import virtualcard4.CapturedVirtualTelvaViaImage

data class CapturedVirtualTelvaVia(
  val frontImage: CapturedVirtualTelvaViaImage,
  val backImage: CapturedVirtualTelvaViaImage?,
  val language: JaldeRio,
  val captureMode: CaptureMode
) : Serializable
