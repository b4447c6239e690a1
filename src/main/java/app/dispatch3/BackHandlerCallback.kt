package app.dispatch3

import androidx.activity.OnBackPressedCallback as BackPressedScope

/**
 * Back-pressed callback that forwards each back press to [handler].
 */
public class BackHandlerCallback internal constructor(
  public val handler: (BackPressedScope) -> Unit,
  isEnabled: Boolean,
) : BackPressedScope(isEnabled) {
  /**
   * Passes itself as the scope, so the handler can act on this callback.
   */
  override fun handleOnBackPressed() {
    handler(this)
  }
}
