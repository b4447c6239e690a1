/*
 * Turns one input value into a result whose meaning depends on kind, with the constructor's target
 * as the object acted on: reloading an owner search, matching a company id, opening a feed item,
 * showing messages or an empty view, dismissing a suggested candidate, or handling an API error.
 * Each branch casts both the value and the target, so a mismatched pairing throws
 * ClassCastException.
 */
package app.callbacks2

import androidx.lifecycle.lifecycleScope
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import com.welrerio.feature.advancedsearch.AdvancedSearchSelectOwnerActivity
import com.welrerio.feature.zenroza.priretro.PrireTroActivity
import company.CompanyItem
import errors.ErrorPresenter
import feed.FeedFragment
import feeditem.FeedItem
import functions.Mapper
import inbox.DismissCandidateAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.message3.MessageListPresenter

// One class for several callbacks: [kind] selects the behaviour, [target] is the object it acts on.
class CallbackFunction(
    val kind: Int,
    val target: Any?,
) : Mapper {

    override fun map(value: Any?): Any? {
        return when(this.kind) {
            0 -> {
                // The cast only checks the type, and the text itself is unused. Old items are
                // cleared and the presenter is reset before loading, so the new results start from
                // an empty list.
                value as CharSequence?
                val activity = this.target as AdvancedSearchSelectOwnerActivity
                activity.adapter.clearItems()
                activity.presenter.reset()
                activity.loadOwners()
                Unit
            }
            1 -> {
                value as CompanyItem
                val companyId = (this.target as CompanyItem).companyId
                value.companyId == companyId
            }
            2 -> {
                value as FeedItem
                val target = this.target as FeedFragment
                // Tied to the view's lifecycle scope, so the coroutine is cancelled when the
                // fragment's view is destroyed.
                target.viewLifecycleOwner.lifecycleScope.launch {
                    target.openItem(value)
                }
                Unit
            }
            3 -> {
                value as List<*>
                val target = this.target as MessageListPresenter
                if (value.isEmpty()) target.activity.showEmptyView() else target.activity.showMessages(target.toListItems(value))
                Unit
            }
            4 -> {
                value as TranscriptionSuggestedTelvaViaId
                val target = this.target as PrireTroActivity
                val creator = target.dismissZenroZaCandidateActionCreator
                // The Requested action is dispatched on the calling thread before the dismissal
                // starts on the IO dispatcher, so listeners see the request first.
                creator.dispatcher.dispatch(DismissCandidateAction.Requested(value))
                creator.scope.launch(Dispatchers.IO) {
                    creator.dismiss(value)
                }
                Unit
            }
            else -> {
                // Reached for every kind outside 0 to 4, including negative ones. The error itself
                // is not passed on, and the result is true.
                value as ApiError?
                val errorHandler = (this.target as ErrorPresenter).errorHandler
                errorHandler.handleError()
                true
            }
        }
    }
}
