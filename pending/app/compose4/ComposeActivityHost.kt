/*
 * Installs a ShapeSpec as the activity's Compose content. If the first child of the content view
 * is already a ComposeView, it is reused and only its content is replaced. Otherwise a new
 * ComposeView is built, the activity is stored on the decor view through w1_2, x1_2 and
 * ViewTreeOwnerHelper for each slot that is still empty, and then the view becomes the content
 * view.
 */
package app.compose4

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.w1_2
import androidx.lifecycle.x1_2
import app.dispatch3.ActivityHost
import app.ui.ShapeSpec
import app.viewtree.ViewTreeOwnerHelper

/**
 * Shared by every call that builds a new ComposeView, sizing it to wrap its content in both
 * dimensions.
 */
val wrapContentParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

fun setComposeContent(activity: ActivityHost, content: ShapeSpec) {
    val decorView = activity.window.decorView

    val androidContentView = decorView.findViewById<ViewGroup>(android.R.id.content)

    // Only the child at index 0 is checked, so any other view there, or no child at all, takes the
    // path that creates a new ComposeView.
    val existingComposeView = androidContentView.getChildAt(0) as? ComposeView

    if (existingComposeView != null) {
        existingComposeView.setParentCompositionContext(null)
        existingComposeView.setContent(content)
    } else {
        val newComposeView = ComposeView(activity).apply {
            // Set up the Compose View
            setParentCompositionContext(null)
            setContent(content)
        }
        
        // Setup owners for the decorView so that ViewTree finds them when attaching
        val existingLifecycleOwner = w1_2.a(decorView)
        // Each owner is set only when the lookup returns null, so an owner already on the decor
        // view is kept rather than replaced by the activity.
        if (existingLifecycleOwner == null) {
            w1_2.b(decorView, activity)
        }
        val existingViewModelStoreOwner = x1_2.a(decorView)
        if (existingViewModelStoreOwner == null) {
            x1_2.b(decorView, activity)
        }
        val existingSavedStateOwner = ViewTreeOwnerHelper.get(decorView)
        if (existingSavedStateOwner == null) {
            ViewTreeOwnerHelper.set(decorView, activity)
        }

        // Add ComposeView to the DecorView
        activity.setContentView(newComposeView, wrapContentParams)
    }
}
