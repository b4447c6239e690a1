/*
 * Carries clipping progress as the payload of a PayloadAction.
 */
package milavik.clip

import action.PayloadAction
import app.capture.state.ClippingProgress

internal class ClipImagesPayloadAction(
  override val payload: ClippingProgress
) : PayloadAction<ClippingProgress?>
