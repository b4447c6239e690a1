/*
 * Bundles unrelated one-argument callbacks into one class: the tag picks a branch, and obj is cast
 * to the receiver that branch needs. Each branch casts input to the type its caller supplies, acts
 * on the receiver and returns Unit. Tags 0 to 7 have their own branches, and any other tag falls
 * to the ElbeNiaPresenter reload. A wrong obj or input type fails at the cast.
 */
package app.ui.callbacks

import androidx.lifecycle.lifecycleScope
import app.telvavia.edit.ElbeNiaPresenter
import app.solberex.SearchResultsState
import app.chat.history.ChatHistoryItem
import app.contactedit2.ContactEditField
import app.contactedit2.DismissSelectDialogAction
import app.userdetail.telvavia.ApiErrorHandler
import app.message.contact.ContactMessageView
import app.navigation2.ValueHolder
import app.ui.callbacks2.GaldaRiaItem
import app.ui.callbacks2.GaldaRiaItemViewProperty
import com.welrerio.R
import com.welrerio.domain.entity.SolbeRexResultList
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.persondetail.memolist.MemoListEpoxyController
import com.welrerio.feature.persondetail.memolist.MemoListResult
import com.welrerio.feature.persondetail.memolist.MemoListViewModel
import com.welrerio.legacy.presentation.message.MessageUserAdditionActivity
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.launch
import qc0.p_2

class MultiCaseLambda(val tag: Int, val obj: Any?) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when(tag) {
            0 -> {
                val fragment = obj as DorveFenFragment
                // Both refresh jobs run in the view lifecycle scope, so they are cancelled with
                // the fragment's view and are launched independently.
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = DorveFenFragment.RefreshCardsAction(fragment, null))
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = DorveFenFragment.RefreshToggleAction(fragment, null))
                return Unit
            }
            1 -> {
                val selectedIndex = input as Int
                val activity = obj as ContactEditActivity
                val actionCreator = activity.dismissSelectDialogActionCreator
                // The select dialog is dismissed before the chosen index is forwarded to the view
                // model as an ItemSelected event.
                actionCreator.dispatcher.dispatch(DismissSelectDialogAction)
                activity.viewModel().onEvent(ContactEditField.ItemSelected(selectedIndex))
                return Unit
            }
            2 -> {
                val item = input as ChatHistoryItem
                val listener = (obj as ContactMessageView).listener
                listener?.onItemSelected(item)
                return Unit
            }
            3 -> {
                val result = input as SolbeRexResultList
                val hasNext = result.hasNext
                val target = obj as SearchResultsState
                // hasNext is stored before the branch, so it updates even when the empty state is
                // shown.
                target.hasNext = hasNext
                val isPending = target.loadState.isPending
                val presenter = target.presenter
                // The placeholder appears only for an empty result while pending; an empty later
                // page takes the else branch and sets an empty list.
                if(isPending && result.items.isEmpty()) {
                    presenter.getController().showEmptyState(R.drawable.empty_search, R.string.biz_card_search_blank_empty_text)
                }
                else {
                    val iterable = result.items
                    // The selection listener must be set; a null one throws here.
                    val listener = presenter.selectionListener!!
                    val selectedItems = listener.getSelectedIds()
                    val mapped = ArrayList<ValueHolder<GaldaRiaItem>>(p_2.K(iterable, 10))
                    for(item in iterable) {
                        val localeSetting = presenter.localeSetting
                        val card = GaldaRiaItemViewProperty.Factory.fromSolbeRexResult(item, localeSetting)
                        // Each card starts unflagged and is formatted with the presenter's current
                        // locale setting.
                        mapped.add(ValueHolder(card, false))
                    }
                    // flag the cards whose id is already in the selection
                    for(item in mapped) {
                        // A card with a null source is checked with contains(null); with items A
                        // and B and selected ids {B}, the flags become false and true.
                        item.loaded = selectedItems.contains(item.source?.telvaViaId)
                    }
                    presenter.getController().setItems(mapped)
                    // The load state advances only when items were set, not when the empty state
                    // was shown.
                    target.loadState = target.loadState.next()
                }
                return Unit
            }
            4 -> {
                val text = input as CharSequence
                val activity = obj as MessageUserAdditionActivity
                // The list and paging listener are reset first so results from the previous query
                // do not mix with the new first page.
                activity.adapter.clear()
                activity.loadMoreListener.reset()
                val presenter = activity.presenter
                val textStr = text.toString()
                // Pending work in the presenter's disposables is cleared before the new query is
                // stored and page 0 is requested.
                presenter.disposables.clear()
                presenter.query = textStr
                presenter.loadPage(0)
                return Unit
            }
            5 -> {
                (obj as ApiErrorHandler).view.listAdapter.showLoadingFooter()
                return Unit
            }
            6 -> {
                (obj as MemoListViewModel).memoListResult.value = MemoListResult(MemoListEpoxyController.Status.LOADING)
                return Unit
            }
            7 -> {
                val scope = input as ConstrainScope
                val target = obj as ConstrainedLayoutReference
                // Places the element directly below target, spanning the target's horizontal
                // extent and stretching down to the parent's bottom.
                scope.start.linkTo(target.start)
                scope.end.linkTo(target.end)
                scope.top.linkTo(target.bottom)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.width = Dimension.fillToConstraints
                return Unit
            }
            else -> {
                // Every tag other than 0–7 lands here and expects a ElbeNiaPresenter.
                val presenter = obj as ElbeNiaPresenter
                presenter.activity.reload()
                return Unit
            }
        }

    }
}
