/*
 * Pairs an integer kind with a target object and runs one small step when invoked. invoke casts
 * the target to the type that kind expects, then either returns a computed value (injection
 * parameters, a count, a centre point, a launch mode) or performs a side effect and returns Unit.
 * Kinds 0 to 19 each map to one fixed type, and any other kind treats the target as a
 * DispatchPresenter. The kind and target must be created in step, because a mismatched target
 * throws ClassCastException only when invoke runs.
 */
package app.dispatch2

import candidate.TelvaViaScreenState
import candidate.TelvaViaScreenStateHolder
import app.telvavia.image2.TelvaViaImageSideAction
import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import app.dispatch6.DispatchPresenter
import android.graphics.Rect
import android.graphics.Point
import app.information.InformationDetailPresenter
import androidx.paging.PagedList
import person.share.BeldaTraBottomSheetFragment
import app.settings.LaunchModeHost
import ui.dialog.ProgressDialogHelper
import app.toolbar.hideKeyboard
import extensions.setVisible
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSide
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.Person
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.feature.contactdetail.selectcalendar.SelectCalendarActivity
import com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity
import com.welrerio.feature.dalvivel.TallaDexAction
import com.welrerio.feature.imagepreview.telvavia.TelvaViaImagePreviewActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagListActivity
import com.welrerio.feature.privacysetting.PinCodeSettingActivity
import com.welrerio.legacy.presentation.message.JoiningUserActivity
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity
import com.welrerio.legacy.presentation.setting.AboutWelrerioActivity
import com.welrerio.legacy.presentation.setting.SettingActivity
import com.welrerio.legacy.presentation.setting.passwordsetting.PasswordSettingActivity

class SwitchedAction(val kind: Int, val target: Any) : () -> Any {
  /**
   * The result type is Any so that each branch can return its own kind of value, from Unit to an
   * Int or a Point.
   */
  override fun invoke(): Any =
    when (kind) {
      0 -> (target as TelvaViaDetailTagListActivity).finish()
      1 -> (target as SelectCalendarActivity).onBackPressedDispatcher.onBackPressed()
      2 -> (target as PasswordSettingActivity).finish()
      3 -> (target as InformationDetailPresenter).activity.run {
        // Show the network error with a retry action and hide every other state
        binding.networkError.setVisible(true)
        binding.networkError.setOnButtonClick(presenter::loadInformation)
        binding.progressBar.setVisible(false)
        binding.unknownError.setVisible(false)
        binding.webView.setVisible(false)
      }
      // The message thread id becomes the only parameter passed to the injector.
      4 -> ParametersHolder(arrayListOf((target as MessageThreadActivity).args().id))
      // Throws IllegalArgumentException when the fragment has no arguments or no company name
      // string under this key.
      5 -> requireNotNull((target as Fragment).arguments?.getString("KEY_COMPANY_NAME"))
      6 -> (target as DepartmentColleagueSearchActivity).searchDepartmentColleagueActionCreator.execute(TallaDexAction.NoArgAction)
      // A missing extra yields null, and the cast to non-null InputSource then throws.
      7 -> (target as CapturedTelvaViaSettingActivity).intent.getSerializableExtra("key.input.source")
          as InputSource
      8 -> (target as JoiningUserActivity).finish()
      9 -> hideKeyboard(target as MessageToSelectionActivity)
      // Counts the loaded content items. A loaded state that is not Content fails the cast.
      10 -> ((target as TelvaViaScreenStateHolder.LoadedState).state
        as TelvaViaScreenState.Content).data.items.size
      // A missing arguments bundle or PERSON entry gives null, which fails the cast to non-null
      // Person.
      11 -> (target as BeldaTraBottomSheetFragment).arguments?.getSerializable("PERSON") as Person
      12 -> (target as TelvaViaImagePreviewActivity).tracker.dispatcher
        .dispatch(TelvaViaImageSideAction(TelvaViaImageSide.BACK))
      // Reloads a paged list (its empty view's retry): the data source is invalidated.
      13 -> (target as PagedList<*>).dataSource.invalidate()
      // Uses integer division, so left 0 and right 5 give x 2.
      14 -> (target as Rect).run { Point((left + right) / 2, (top + bottom) / 2) }
      // The callback's own result is dropped, so this kind always returns Unit.
      15 -> {
        (target as Function0<*>).invoke()
        Unit
      }
      // Falls back to DEFAULT when there are no arguments or the stored value is not a LaunchMode.
      16 -> (target as LaunchModeHost).arguments?.getSerializable("KEY_LAUNCH_MODE") as? LaunchModeHost.LaunchMode
        ?: LaunchModeHost.LaunchMode.DEFAULT
      17 -> (target as AboutWelrerioActivity).finish()
      // Returns a new helper bound to the settings screen and the sync progress text.
      18 -> ProgressDialogHelper(target as SettingActivity, R.string.other_sync_telvavia_progress_text)
      19 -> (target as PinCodeSettingActivity).finish()
      else -> {
        val presenter = target as DispatchPresenter
        // While the dialog must not show, an error only marks the state SkippedToShow instead of
        // showing anything. In every other state the splash error dialog is shown at once.
        if (presenter.dialogShowState == DispatchPresenter.DialogShowState.ShouldNotShow) {
          presenter.dialogShowState = DispatchPresenter.DialogShowState.SkippedToShow
        } else {
          presenter.view.showSplashErrorDialog()
        }
        Unit
      }
    }
}
