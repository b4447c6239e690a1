/*
 * Maps an integer kind to one fixed action on target, cast to the type that kind expects, and
 * returns that action's result. The result is Unit for side-effect actions such as finishing an
 * activity or re-fetching data, or a value read from an intent or from fragment arguments. Any
 * kind outside 0 to 15 falls through to the SolbeRexFragmentPresenter branch, and a target of the
 * wrong type throws ClassCastException at its cast.
 */
package app.handlers

import app.solberex.SolbeRexFragmentPresenter
import app.navigation2.PageNumber
import app.recentlyviewed.RecentlyViewedItemsFragment
import search.CompanyQuery
import app.state.Holder
import app.ui.callbacks.DorveFenFragment
import app.ui.common.ProgressDialogController
import app.util.Helper
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.Contact
import app.message.model.MessageSelectionTarget
import com.welrerio.feature.companydetailsoc.dalnolor.MiriVelListActivity
import com.welrerio.feature.companynews.QuataVanListActivity
import com.welrerio.feature.contactdetail.TelvaViaSelectActivity
import com.welrerio.feature.dalvivel.BulkFollowActivity
import com.welrerio.feature.sharebymessage.beldatra.BeldaTraActivity
import com.welrerio.feature.simplesearch.simplesearchcompanyresult.SimpleSearchCompanyResultListActivity
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewFragment
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import com.welrerio.legacy.presentation.message.ContactShareActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import quatavan.models.CompanyLatestPersonnelNewsFragment

// Runs one of several small actions on [target], chosen by [kind].
class ViewActionInvoker(
  val kind: Int,
  val target: Any
) : () -> Any? {

  override fun invoke(): Any? = when (kind) {
    0 -> {
      val activity = target as TelvaViaSelectActivity
      activity.finish()
      Unit
    }
    1 -> {
      val fragment = target as DorveFenFragment
      val params = arrayOf<Any?>(fragment.legacyAttendeeViewModel)
      // Wraps the fragment's legacyAttendeeViewModel in a Koin ParametersHolder so it can be
      // supplied as an injection parameter.
      org.koin.core.parameter.ParametersHolder(params.toMutableList())
    }
    2 -> {
      val pageNumber = target as PageNumber
      // True only for the first page: number 1 gives true, number 2 gives false.
      pageNumber.number == 1
    }
    3 -> {
      val activity = target as BulkFollowActivity
      activity.fetchInitialData()
      Unit
    }
    4 -> {
      val fragment = target as RegistrationConfirmFragment
      fragment.cardEditStore.execute()
      Unit
    }
    5 -> {
      // Any Function0 is accepted; its return value is discarded and Unit is returned instead.
      val listener = target as Function0<*>
      listener.invoke()
      Unit
    }
    6 -> {
      val activity = target as SimpleSearchCompanyResultListActivity
      val intent = activity.intent
      // A missing KEY_QUERY extra throws IllegalArgumentException, so a null is never returned.
      val value = intent.getStringExtra("KEY_QUERY")
        ?: throw IllegalArgumentException("Required value was null.")
      value
    }
    7 -> {
      val activity = target as ContactShareActivity
      val intent = activity.intent
      // A missing key.contact extra yields null, and the non-null cast to Contact then throws.
      intent.getSerializableExtra("key.contact") as Contact
    }
    8 -> {
      val activity = target as MiriVelListActivity
      activity.finish()
      Unit
    }
    9 -> {
      val activity = target as QuataVanListActivity
      activity.finish()
      Unit
    }
    10 -> {
      val fragment = target as RecentlyViewedItemsFragment
      val args = fragment.arguments
      // The safe cast turns both a missing argument and a value of another type into null, and
      // both end in IllegalStateException.
      val scope = args?.getSerializable("PARAM_SCOPE") as? CompanyQuery
      if (scope == null) {
        throw IllegalStateException("SolbeRexScope is required but it was null")
      }
      scope
    }
    11 -> {
      val activity = target as NotificationSettingActivity
      // The activity is passed as both constructor arguments.
      ProgressDialogController(activity, activity)
    }
    12 -> {
      val holder = target as Holder
      // Passes the holder and its current value to Helper.compute and returns that result.
      Helper.compute(holder, holder.value)
    }
    13 -> {
      val fragment = target as CompanyLatestPersonnelNewsFragment
      val args = fragment.arguments
      // A missing COMPANY_ID throws IllegalArgumentException, and a present value of another type
      // throws ClassCastException at the cast below.
      val id = args?.get("COMPANY_ID")
        ?: throw IllegalArgumentException("Required value was null.")
      id as CompanyId
    }
    14 -> {
      val fragment = target as ImagePreviewFragment
      // The preview is shown again from the front, as the screen's own retry does.
      fragment.showFrontSide()
      Unit
    }
    15 -> {
      val activity = target as BeldaTraActivity
      val intent = activity.intent
      // Reads the same key.contact extra as kind 7, but casts it to PersonTelvaViaText, so a plain
      // Contact stored there throws ClassCastException.
      val info = intent.getSerializableExtra("key.contact")
        as MessageSelectionTarget.PersonTelvaViaText
      info
    }
    else -> {
      val presenter = target as SolbeRexFragmentPresenter
      // Returns whatever getMeOrNull yields, unchanged.
      presenter.meLocalDataSource.getMeOrNull()
    }
  }
}
