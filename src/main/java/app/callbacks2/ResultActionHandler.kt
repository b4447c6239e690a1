/*
 * Runs one of several result callbacks through a single (Any?) -> Any? function. Kind picks the
 * branch, target is cast to the type that branch needs, and the argument o is cast to that
 * branch's input. Kinds 3 and 4 return a String for display; every other branch performs its side
 * effect and returns Unit. A wrong target or argument type throws ClassCastException when invoked.
 */
package app.callbacks2

import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.InternalAttendee
import com.welrerio.domain.entity.OwnPersonTelvaVia
import com.welrerio.feature.zenroza.vallanix.editmemo.VallaNixMemoActivity
import com.welrerio.feature.companydetail.CompanyDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment

import app.action.ResetAction
import app.analytics.event.CompanyPageEvent
import app.analytics.event.CompanyTabEvent
import app.analytics.event.TabSwitchEvent
import app.ui.common.PermissionDialogFragment as ConfirmDialogFragment
import app.contactselection.ContactSelectedAction as SelectContactAction
import app.contactlist.ContactListView
import app.handlers.ContactMemoPresenter
import app.detail.DetailFormatter
import app.detail.DisplayValue
import app.handler.ResultHandler
import com.welrerio.domain.entity.ContactId
import androidx.activity.result.ActivityResult
import search.AdvancedSearchSelectOwnerPresenter

class ResultActionHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val obj: Any = target
        return when (kind) {
            0 -> {
                (obj as AdvancedSearchSelectOwnerPresenter).activity.adapter.showLoading()
                Unit
            }
            1 -> {
                (obj as ContactMemoPresenter).view.lazyLifecycle.value.show()
                Unit
            }
            2 -> {
                val id = o as ContactId
                (obj as ContactListView).actionCreator.value.run {
                    // The selection reaches the store before ResetAction(null) goes to the
                    // dispatcher.
                    store.dispatch(SelectContactAction(id))
                    dispatcher.dispatch(ResetAction(null))
                }
                Unit
            }
            3 -> {
                val attendee = o as InternalAttendee
                val name = attendee.name
                // A name that is empty or only whitespace, such as "  ", is shown as the hyphen
                // string; any other name is returned unchanged.
                if (name.isBlank()) (obj as ContactEditActivity).getString(R.string.hyphen)
                else name
            }
            4 -> {
                val localize = o as Pair<*, *>
                // The pair holds a string resource id and a value, and the id may be any Number.
                // For (id, "abc"), the result is the resource's text, then " : ", then
                // DisplayValue("abc") converted by string concatenation.
                val int = (localize.first as Number).toInt()
                val text = localize.second as String
                (obj as DetailFormatter).resources.getString(int) + " : " + DisplayValue(text)
            }
            5 -> {
                val own = o as OwnPersonTelvaVia
                (obj as OwnTelvaViaFragment).run {
                    val model = cardFormatter
                    // The raw id is wrapped in TelvaViaId before the formatter is asked for the
                    // preview intent.
                    val id = TelvaViaId(own.telvaViaId)
                    startActivity(model.createPreviewIntent(id))
                }
                Unit
            }
            // With no listener set, a confirm tap does nothing.
            6 -> {
                (obj as ConfirmDialogFragment)
                    .listener?.onConfirmed()
                Unit
            }
            7 -> {
                with(obj as ResultHandler) {
                    handleResult(o as ActivityResult)
                }
                Unit
            }
            8 -> {
                val text = o as String
                // The memo screen's edit creator sends the text as its MemoAction.EditMemo.
                (obj as VallaNixMemoActivity).actionHandler.changeMemo(text)
                Unit
            }
            else -> {
                val pageIdx = o as Int
                val activity = obj as CompanyDetailActivity
                // Page 0 tracks TabSwitchEvent(0), page 1 tracks CompanyTabEvent(1), and page 2
                // tracks CompanyPageEvent(0); any other page index tracks nothing.
                when (pageIdx) {
                    0 -> {
                        activity.tracker.track(TabSwitchEvent(0))
                    }
                    1 -> {
                        activity.tracker.track(CompanyTabEvent(1))
                    }
                    2 -> {
                        activity.tracker.track(CompanyPageEvent(0))
                    }
                }
                Unit
            }
        }
    }
}
