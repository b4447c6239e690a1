/*
 * Disposes the owner once the view detaches from its window, first unregistering itself from the
 * constructor's view so later detaches do not dispose again.
 */
package app.ui3

import android.view.View
import android.view.View.OnAttachStateChangeListener
import app.compose.disposer.Disposer

internal class AttachStateListener(private val view: View, private val owner: Disposer) : OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        owner.dispose()
    }
}
