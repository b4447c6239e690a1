package milavik.clip

import app.dispatch3.PayloadAction
import app.capture.state.ClippingProgress

/**
 * Wraps a ClippingProgress so it can be dispatched as a PayloadAction.
 */
internal class ClipImagesPayloadAction(
  private val payload: ClippingProgress
) : PayloadAction {
  override fun getPayload(): ClippingProgress = payload
}
