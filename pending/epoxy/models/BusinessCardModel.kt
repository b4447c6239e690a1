/*
 * Epoxy model that binds a notification model's card and a click action into a ProfileCardBinding;
 * Epoxy compares both attributes when diffing models.
 */
package epoxy.models

import androidx.databinding.ViewDataBinding
import app.binding.company.ProfileCardBinding
import notification.BulkResignedNotificationModel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import screens.CardAction

@EpoxyModelClass
abstract class BusinessCardModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var telvaVia: BulkResignedNotificationModel
    @EpoxyAttribute lateinit var onClick: CardAction

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Throws IllegalArgumentException for any other binding type, and smart-casts holder so
        // the two assignments below compile.
        require(holder is ProfileCardBinding)
        holder.item = telvaVia.card
        holder.clickListener = onClick
    }
}
