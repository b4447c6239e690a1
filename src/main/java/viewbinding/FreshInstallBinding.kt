/*
 * Gives typed access to the fresh-install camera tutorial layout: the page pager and its skip and
 * next buttons. inflate builds the layout and passes it to bind for the lookups.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.welrerio.R

/**
 * View binding of layout/activity_fresh_install_user_camera_tutorial.
 */
class FreshInstallBinding private constructor(
    private val rootView: View,
    val viewPager: ViewPager,
    val skipButton: Button,
    val nextButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FreshInstallBinding {
            // The view is not attached during inflation, so the parent only supplies layout
            // params; addView below attaches it when asked.
            val root = inflater.inflate(R.layout.activity_fresh_install_user_camera_tutorial, parent, false)
            // A null parent leaves the view detached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each !! throws NullPointerException if its id is not found under rootView.
         */
        @JvmStatic
        fun bind(rootView: View): FreshInstallBinding = FreshInstallBinding(
            rootView,
            ViewBindings.findChildViewById(rootView, R.id.view_pager)!!,
            ViewBindings.findChildViewById(rootView, R.id.skip_button)!!,
            ViewBindings.findChildViewById(rootView, R.id.next_button)!!,
        )
    }
}
