/*
 * Gathers zero-argument callbacks that either act on a screen (finishing it, dispatching an
 * action, searching, scrolling) or build or read a value from it. `kind` chooses the branch, and
 * `invoke` returns `Unit` for the side-effect branches and the value for the rest. Any kind above
 * 14, or below 0, builds a progress dialog controller for a `PrivacySettingActivity`. As
 * elsewhere, a `target` of another type throws on its cast.
 */
package app.callbacks2

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.welrerio.R
import com.welrerio.feature.advancedsearch.AdvancedSearchResultActivity
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.dalvivel.DepartmentSearchResultActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.persondetail.relateduserlist.RelatedUserListActivity
import com.welrerio.feature.privacysetting.PrivacySettingActivity
import com.welrerio.legacy.presentation.capture.camera.CameraFragment
import com.welrerio.legacy.presentation.persondetail.PersonDetailDialog

import contactdetailactions.ContactDetailAction

import app.ui.common.ProgressDialogController

import holders.ValueHolder

import java.io.Serializable

import app.telvavia.model.SearchScope

import scopetabs.ListTab
import scopetabs.ScopeTabFragment

import screens.ScreenFragment

import searchdomain.SearchPage

import threadviews.ThreadFragment

/**
 * Shared no-argument function; [kind] selects what is done with or read from [target].
 */
class SwitchSupplier(val kind: Int, val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as AdvancedSearchResultActivity).finish()
                Unit
            }
            1 -> {
                // The cancel-delete message action goes to the dispatcher held by the screen's
                // action creator.
                val creator = (target as ContactDetailActivity).cancelDeleteContactMessageActionCreator
                val dispatcher = creator.dispatcher
                val action = ContactDetailAction.CANCEL_DELETE_CONTACT_MESSAGE
                dispatcher.dispatch(action)
                Unit
            }
            2 -> {
                // Injection parameters holding the thread id
                val list = (
                    arrayOf<Any?>((target as MessageThreadActivity).threadArgs().threadId)
                ).toMutableList()
                // Returns a Koin `ParametersHolder` holding a one-element list, so the thread id
                // is the first injected parameter.
                org.koin.core.parameter.ParametersHolder(list)
            }
            3 -> {
                val fragment: Fragment = target as CameraFragment
                val context = fragment.requireContext()
                // The controller gets the fragment twice: once as its context and once as its
                // second argument.
                ProgressDialogController(context, fragment)
            }
            4 -> {
                val activity = target as ContactEditActivity
                val store = activity.contactEditStateAndEventStore
                // Scrolling happens only when the store has a pending item; otherwise this branch
                // does nothing.
                val item = ContactEditActivity.pendingItem(store)
                if (item != null) {
                    ContactEditActivity.scrollToItem(activity, item, ContactEditActivity.ScrollPosition.START)
                }
                Unit
            }
            5 -> {
                val activity = target as DepartmentSearchResultActivity
                // The search always restarts at page 1 with the current query; if `query.value` is
                // null, the cast to `String` throws.
                activity.store().search(
                    SearchPage(1),
                    activity.query.value as String
                )
                Unit
            }
            6 -> {
                val list = (
                    arrayOf<Any?>((target as ThreadFragment).threadArgs().threadId)
                ).toMutableList()
                // Same as kind 2, but reads the thread id from a fragment.
                org.koin.core.parameter.ParametersHolder(list)
            }
            7 -> {
                val fragment: Fragment = target as ScreenFragment
                val context = fragment.requireContext()
                ProgressDialogController(context, fragment)
            }
            8 -> {
                (target as PersonDetailDialog).dismiss()
                Unit
            }
            // Kinds 9 to 12 return a value read from the target without changing anything.
            9 -> {
                (target as RelatedUserListActivity).viewModelFactory
            }
            10 -> {
                (target as VallaNixActivity).vallaNixStoreFactory
            }
            11 -> {
                (target as ValueHolder).value
            }
            12 -> {
                (target as MainActivity).findViewById<DrawerLayout>(R.id.drawer_layout)
            }
            // Returns the classifier of the list's first `KType`; an empty list throws
            // `IndexOutOfBoundsException`.
            13 -> {
                ((target as List<*>)[0] as kotlin.reflect.KType).classifier
            }
            14 -> {
                // Missing or unknown default tab falls back to the user's own data
                val arguments = (target as ScopeTabFragment).arguments
                // Null arguments or a missing key both give null here, and so fall back to the
                // default tab.
                val serializable: Serializable? = arguments?.getSerializable("KEY_DEFAULT_TAB")
                val scope = serializable as? SearchScope
                when (scope) {
                    null, SearchScope.MY_DATA -> ListTab.MY_DATA
                    SearchScope.ALL -> ListTab.ALL
                }
            }
            else -> {
                // The activity serves both as the context and as the controller's second argument.
                val activity = target as PrivacySettingActivity
                ProgressDialogController(activity, activity)
            }
        }
    }
}
