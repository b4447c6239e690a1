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
