/*
 * Runs one of six zero-argument actions chosen by caseIndex and returns the result as Any. Case 0
 * builds or fetches a UserIconViewModel from the activity's store using the view holder's factory.
 * Cases 1 to 5 call a listener or a function-typed receiver with a value taken from payload.
 * Receiver and payload are cast per case, so a mismatch throws ClassCastException on invoke.
 */
package app.personhistory

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.companydetail.ui.CompanyNewsItem
import app.contacts.presentation.FollowingTabViewProperty
import option.OptionalSome
import app.ui.callbacks2.ContactExchangeViewHolder
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.Opportunity
import com.welrerio.feature.persondetail.bizcardhistory.TelvaViaHistoryAdapter.TelvaViaHistoryViewHolder

/**
 * Shared zero-argument callback; [caseIndex] selects which action runs on [receiver] and [payload].
 */
class EmitAction(
    val receiver: Any,
    val caseIndex: Int,
    val payload: Any,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (caseIndex) {
        0 -> {
            val factory = (payload as TelvaViaHistoryViewHolder).viewModelFactory
            val owner = receiver as FragmentActivity
            // ViewModelProvider returns the UserIconViewModel already in this store if there is
            // one, so repeated invokes on the same activity share one instance.
            ViewModelProvider(
                owner.viewModelStore,
                factory,
                owner.defaultViewModelCreationExtras,
            )[UserIconViewModel::class]
        }
        1 -> {
            (receiver as ContactExchangeViewHolder).listener.onPersonDetailSwitchContactExchangeChanged(
                (payload as ContactExchangeViewHolder.ContactExchangeItem).telvaVia.id,
            )
            // Unit is returned explicitly, so this branch's value does not depend on what the
            // listener returns.
            Unit
        }
        2 -> {
            val target = (payload as FollowingTabViewProperty).targetControl.currentTarget
            (receiver as (FollowingTabViewProperty.TargetControl.TargetControlType) -> Unit)(target)
        }
        3 -> {
            (receiver as (String) -> Unit)(payload as String)
        }
        4 -> {
            // payload must be an OptionalSome holding a CompanyNewsItem; its entity, not the item
            // itself, reaches the receiver.
            val news = ((payload as OptionalSome<*>).value as CompanyNewsItem).entity
            (receiver as (QuataVan.CompanyNews) -> Unit)(news)
        }
        else -> {
            (receiver as (Opportunity) -> Unit)(payload as Opportunity)
        }
    }
}
