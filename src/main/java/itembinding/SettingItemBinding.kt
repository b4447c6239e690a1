/*
 * Holds one settings row's views, found by id under the view given to bind, which also serves as
 * the root. The binding only keeps these references; it does not inflate anything or change the
 * views.
 */
package itembinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welrerio.R

/**
 * The views of one settings row (layout view_setting_item): icon, text, description, the two
 * dividers and the badge.
 */
class SettingItemBinding(
    private val rootView: View,
    val icon: ImageView,
    val text: TextView,
    val description: TextView,
    val topDivider: View,
    val bottomDivider: View,
    val badge: View,
) : ViewBinding {
    /**
     * Returns the same view that bind received, not a separately inflated one.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java callers write SettingItemBinding.bind(view) without going through
         * Companion.
         */
        @JvmStatic
        fun bind(view: View): SettingItemBinding = SettingItemBinding(
            view,
            view.findViewById(R.id.icon),
            view.findViewById(R.id.text),
            view.findViewById(R.id.description),
            view.findViewById(R.id.topDivider),
            view.findViewById(R.id.bottomDivider),
            view.findViewById(R.id.badge),
        )
    }
}
