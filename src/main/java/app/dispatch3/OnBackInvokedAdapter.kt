package app.dispatch3

import android.window.OnBackInvokedCallback

/**
 * The adaptor to wrap a function as an [OnBackInvokedCallback].
 */
class OnBackInvokedAdapter(
  val onBackInvokedAction: () -> Unit
) : OnBackInvokedCallback {
  /**
   * Runs the wrapped action on every back invocation, with no enabled check.
   */
  override fun onBackInvoked() {
    onBackInvokedAction()
  }
}
