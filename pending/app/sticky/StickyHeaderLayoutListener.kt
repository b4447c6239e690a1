package app.sticky

import android.view.View
import android.view.ViewTreeObserver
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager

/**
 * One-shot layout listener: after the next global layout it unregisters itself
 * and applies the layout manager's pending scroll, if any.
 */
class StickyHeaderLayoutListener(
  private val rootView: View,
  private val layoutManager: StickyHeaderLinearLayoutManager): ViewTreeObserver.OnGlobalLayoutListener {

  override fun onGlobalLayout() {
    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    layoutManager.recheckSticky()
  }

  private fun StickyHeaderLinearLayoutManager.recheckSticky() {
    // -1 means nothing is pending; resetting both fields after the call makes each stored value
    // apply only once.
    if (J != -1) {
      s1(J, K)
      J = -1
      K = Int.MIN_VALUE
    }
  }
}
