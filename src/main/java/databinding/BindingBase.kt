package databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Binds an inflated data-binding layout to its generated binding class (the layout's root tag names it). */
object BindingBase {
    @JvmStatic
    fun bind(component: Any?, view: View, layoutId: Int): ViewDataBinding =
        DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalArgumentException("View is not a binding layout: ${view.resources.getResourceName(layoutId)}")
}
