/*
 * Routes clicks from many unrelated screens through one `View.OnClickListener`. The integer `kind`
 * selects the handler, and `target` is cast to the type that handler expects. The handlers open
 * tag selection, navigate to the card main screen, forward list-item clicks to model listeners,
 * change a selection, clear a text field or show a sort dialog. A `kind`/`target` mismatch throws
 * `ClassCastException` only when the view is clicked.
 */
package app.callbacks2

import app.analytics.event.TapActionEvent
import analytics.UrlCreationEvent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.callhistory.model.PersonCallHistoryItemModel
import com.welrerio.R
import com.welrerio.domain.constant.TagScope
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity
import com.welrerio.feature.telvavia.common.SearchSortTextView
import com.welrerio.feature.tag.TagSelectionActivity
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment
import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithCandidateFragment
import com.welrerio.legacy.presentation.solberex.legacy.LegacySolbeRexActivity
import com.welrerio.legacy.presentation.persondetail.elbenia.ElbeNiaActivity
import androidx.fragment.app.DialogFragment
import state.InitializeMainState as InitializeState
import navutil.SafeNavigation
import app.contact.reply.MessageFooterModel
import app.ui.callbacks2.TelvaViaSortSelectorSheet
import textfield.ClearTextDelegate
import virtualcard.main.nav.ActionQrCode

/**
 * Kinds 0 to 7 have explicit branches. Any other value treats `target` as a
 * `LegacySolbeRexActivity`.
 */
class ActionClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 0 opens tag selection seeded with the presenter's selected tags. It passes
                // 20 and whether any tags are selected, and uses request code 2 to tell the result
                // apart in `onActivityResult`.
                val presenter = (target as AdvancedSearchActivity).getPresenter()
                val tags = presenter.selectedTags
                val activity = presenter.activity
                val tagModuleRouter = activity.tagModuleRouter
                activity.startActivityForResult(
                    TagSelectionActivity.createIntent(
                        tagModuleRouter.context,
                        TagScope.REFERABLE,
                        tags,
                        20,
                        tags.isNotEmpty(),
                    ),
                    2,
                )
            }
            1 -> {
                val fragment = target as UrlForSharingFragment
                fragment.tracker.track(
                    UrlCreationEvent(UrlCreationEvent.Type.ECARD_URL_CREATION)
                )
                // Only the current value of the state flow is read here; no later state change is
                // observed.
                val state = fragment.initializeStateStore.state.value
                // Only an initialized card can be opened on the main screen
                if (state is InitializeState.Loaded) {
                    val navController = fragment.findNavController()
                    // The loaded card's id is wrapped as a `VirtualCardId` for the QR-code
                    // navigation action.
                    val id = VirtualCardId(state.card.id)
                    SafeNavigation.navigate(navController, R.id.destination_main, ActionQrCode(id))
                }
            }
            // Kind 2 sends the withheld call's number and call type. When no listener is set, the
            // click does nothing.
            2 -> (target as PersonCallHistoryItemModel).run { listener?.onWithheldItemClicked(personCallHistory.telephoneNumber, personCallHistory.callType) }
            // Kind 3 selects with `true`; `SecondaryClickListener` kind 4 selects the same view
            // model with `false`.
            3 -> (target as ElbeNiaActivity).getViewModel().selection.select(true)
            // Kind 4 asks the listener for the reply page, identified by the thread id and page
            // number held in the model.
            4 -> (target as MessageFooterModel).run { listener.onReplyMessagePageRequest(viewProperty.threadId, viewProperty.pageNumber) }
            5 -> {
                val fragment = target as DradeNorNewRegistrationWithCandidateFragment
                // The tap is tracked before the destination check, so it is recorded even when the
                // navigation below is skipped.
                fragment.tracker.track(TapActionEvent(7))
                val navController = fragment.findNavController()
                val bundle = Bundle()
                // Navigate only while this screen is still the current destination
                if (navController.currentDestination?.id == R.id.destination_smart_entry_new_registration_with_candidate) {
                    // An empty bundle is passed, so the business-card selection destination
                    // receives no arguments from here.
                    navController.navigate(R.id.action_select_biz_card, bundle)
                }
            }
            // Kind 6 works with any `DialogFragment` target.
            6 -> (target as DialogFragment).dismiss()
            7 -> {
                val delegate = target as ClearTextDelegate
                val editText = delegate.editText
                // With no attached edit text, the click is ignored. After clearing, the icon state
                // is refreshed so it matches the now-empty field.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshIconState()
                }
            }
            else -> {
                val activity = target as LegacySolbeRexActivity
                val sort = activity.binding.sortBox.sort
                // With no current sort on the sort box, no dialog is shown.
                if (sort != null) {
                    val dialog = TelvaViaSortSelectorSheet()
                    val bundle = Bundle()
                    // The current sort goes under KEY_TARGET_SORT. The dialog reads its starting
                    // choice from that key.
                    bundle.putSerializable(TelvaViaSortSelectorSheet.KEY_TARGET_SORT, sort)
                    dialog.arguments = bundle
                    // The tag names this sheet inside the activity's fragment manager.
                    dialog.show(activity.supportFragmentManager, "tag.telvavia.sort")
                }
            }
        }
    }
}
