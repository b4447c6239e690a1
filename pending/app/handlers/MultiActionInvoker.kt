package app.handlers

import app.companydetail.CompanyDetailHolder
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import contactaction.CancelDeleteContactMessage
import app.promotion2.FeedItem as NewsFeed
import notification2.NotificationPage
import app.photosource.PhotoSourceHolder
import app.signin2.ProgressController as SignInComponent
import ui.dialog.ProgressDialogHelper
import com.welrerio.R
import com.welrerio.feature.callhistory.CallHistoryActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.dalvivel.DepartmentSearchResultActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.message.messagethread.ThreadEvent
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.legacy.presentation.persondetail.VirtualCardReceivedDialogFragment
import com.welrerio.legacy.presentation.signin.AdAuthenticationActivity
import com.welrerio.view.util.balloon.Balloon
import org.koin.core.parameter.parametersOf

/**
 * Kind selects the branch and target is cast to that branch's type. A mismatched pair throws
 * ClassCastException.
 */
class MultiActionInvoker(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
  /**
   * Casts to function types and Lazy are checked only against the raw interface at run time. Their
   * type arguments are not checked.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? =
      when (kind) {
        0 -> {
          (target as ContactDetailActivity).preFinishActionCreator.dispatcher
              .dispatch(CancelDeleteContactMessage)
          Unit
        }
        1 -> {
          val activity = target as MessageThreadActivity
          parametersOf(activity.threadArgs().threadKey, activity.extraParameter())
        }
        2 -> {
          val activity = target as ContactEditActivity
          val item = ContactEditActivity.findFocusTarget(activity.contactEditStateAndEventStore)
          // Without a focus target there is nothing to scroll to.
          if (item != null) {
            ContactEditActivity.scrollToItem(activity, item, ContactEditActivity.ScrollPosition.START)
          }
          Unit
        }
        3 -> {
          (target as (Any?) -> Any?).invoke(ThreadEvent.OnDeleteClicked)
          Unit
        }
        4 -> (target as DepartmentSearchResultActivity).finish()
        5 -> {
          val activity = target as AdAuthenticationActivity
          SignInComponent(activity, activity)
        }
        6 -> {
          (target as () -> Any?).invoke()
          Unit
        }
        7 -> parametersOf((target as KmpFollowingContactListFragment).kmpViewModel)
        8 -> {
          val activity = target as CallHistoryActivity
          Balloon.show(activity.binding.anchorView, false, activity, 5)
          Unit
        }
        9 -> {
          val dialog = target as VirtualCardReceivedDialogFragment
          // A null listener is skipped, but the dialog is still dismissed.
          dialog.listener?.onDialogNegativeClicked()
          dialog.dismiss()
          Unit
        }
        10 -> {
          val page = target as NotificationPage
          // True only for a page with no items. A page holds the items that arrived for it, so
          // every page is a loaded one.
          page.items.isEmpty()
        }
        11 -> (target as NewsFeed.NewsItem).itemKeyCalculator()
        12 -> ProgressDialogHelper(target as MainActivity, R.string.other_sync_telvavia_progress_text)
        // Only the first element is read. An empty list throws IndexOutOfBoundsException.
        13 -> ((target as List<*>)[0] as kotlin.reflect.KType).classifier
        14 -> (target as CompanyDetailHolder).binding.primaryView
        15 -> (target as PhotoSourceHolder).provider.get()
        else -> {
          val descriptor = target as zg0.m1_2
          // Reading value forces the Lazy on first use.
          ah.a_2.g(descriptor, descriptor.j.value)
        }
      }
}
