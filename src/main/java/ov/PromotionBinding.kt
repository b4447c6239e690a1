package ov

import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.welrerio.R
import databinding.ViewLookupDataBinding

/**
 * Binding of layout/main_home_promotion_item: the feed's promotion row, whose content is composed
 * into its one ComposeView.
 */
class PromotionBinding(root: View) : ViewLookupDataBinding(root) {
    val composeView: ComposeView = root.findViewById(R.id.composeView)
}

/** Maps the feed's promotion row layout to [PromotionBinding] for the root mapper. */
class PromotionBinderMapper : androidx.databinding.DataBinderMapper() {
    override fun getDataBinder(bindingComponent: androidx.databinding.DataBindingComponent?, view: View, layoutId: Int): androidx.databinding.ViewDataBinding? =
        if (layoutId == R.layout.main_home_promotion_item) PromotionBinding(view) else null

    override fun getDataBinder(bindingComponent: androidx.databinding.DataBindingComponent?, views: Array<out View>?, layoutId: Int): androidx.databinding.ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
