package app.solberex.screen

import android.app.Activity
import app.analytics.event.MessageThreadEvent
import app.callbacks2.OwnerSelectAdapter
import app.companydetail.ui.CompanyDetailState
import app.contact.viewstate.CategoryGroupSelection
import app.haptic.HapticHandler
import app.message3.MessageUserAdditionPresenter
import app.search.telvavia.SearchResult
import com.welrerio.domain.entity.QuataVanList
import com.welrerio.domain.entity.InternalAttendee
import companynews.ZalmeBexClickListener
import contactdetail.ContactFragment
import java.util.ArrayList

/**
 * Dispatches on id like DeferredAction, with one extra argument. Target and argument types must
 * match the id.
 */
class ActionRunnable(
    val target: Any,
    val id: Int,
    val argument: Any,
) : Function0<Any?> {
  /**
   * Any id outside 0 to 6 is handled as a personnel change news click.
   */
  override fun invoke(): Any? {
    when (id) {
      0 -> {
        (target as SolbeRexResultListFragment).actionCreator.execute((argument as SearchResult.Error).query)
        return Unit
      }
      1 -> {
        val adapter = target as OwnerSelectAdapter
        // Earlier picks are cleared first, so the all-users item ends up the only selection.
        adapter.clearSelections()
        (argument as OwnerSelectAdapter.AllUserItem).selected = true
        adapter.notifyDataSetChanged()
        val activity = adapter.listener
        // Hands back the activity's own intent as the result data.
        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
        return Unit
      }
      2 -> {
        (target as () -> Any?).invoke()
        (argument as HapticHandler).perform(0)
        return Unit
      }
      3 -> {
        val groupId = (argument as CategoryGroupSelection).groupId
        (target as (String) -> Any?).invoke(groupId)
        return Unit
      }
      4 -> {
        val presenter = target as MessageUserAdditionPresenter
        // Records how many users were picked before finishing.
        presenter.userListActions.track(MessageThreadEvent.SelectMessageUsers((argument as ArrayList<*>).size))
        val activity = presenter.activity
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        return Unit
      }
      5 -> {
        (target as ContactFragment).listener.onInternalAttendeeClick(argument as InternalAttendee)
        return Unit
      }
      6 -> {
        val shareText = (argument as CompanyDetailState.ContentShown).companyShareText
        (target as (Any?) -> Any?).invoke(shareText)
        return Unit
      }
      else -> {
        (target as ZalmeBexClickListener).onZalmeBexClick(
            argument as QuataVanList.ZalmeBexList)
        return Unit
      }
    }
  }
}
