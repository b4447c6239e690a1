package app.dispatch3

import androidx.activity.OnBackPressedCallback

/**
 * Back-pressed callback that forwards each back press to [handler].
 */
public class BackHandlerCallback internal constructor(
  public val handler: (OnBackPressedCallback) -> Unit,
  isEnabled: Boolean,
) : OnBackPressedCallback(isEnabled) {
  /**
   * Passes itself as the scope, so the handler can act on this callback.
   */
  override fun handleOnBackPressed() {
    handler(this)
  }
}
