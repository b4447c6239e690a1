package listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Keeps the report's web view scrolling inside its scrolling parent: while the web view is touched
 * the parent may not take the gesture over. The touch itself still goes to the web view.
 */
class WebViewTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
