package app.dispatch3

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
  override fun onBackPressed() {
    handler(this)
  }
}
