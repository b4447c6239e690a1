/*
 * Epoxy row that hosts a Compose view and renders PromotionContent with the model itself, so the
 * composable reads promotionViewProperty and the listeners from it.
 */
package app.home.feed

import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import ov.PromotionBinding
import app.promotion2.PromotionViewProperty
import app.analytics.event.Tracker
import app.theme.ButtonDefaults.renderLabel as MainHomeFeedTheme

abstract class ComposePromotionModel : DataBindingEpoxyModel() {
    var promotionListener: PromotionActionListener? = null

    lateinit var promotionViewProperty: PromotionViewProperty

    var eventListener: PromotionEventListener? = null

    var tracker: Tracker? = null

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        (holder as? PromotionBinding)?.composeView?.setContent {
            MainHomeFeedTheme {
                PromotionContent(this@ComposePromotionModel)
            }
        }
    }
}
