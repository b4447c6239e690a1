package app.incomingcall

import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.cancel
import app.api.result.ActionHolder
import android.content.Context
import android.view.WindowManager
import app.auth.PageNumber
import app.capture.NoaiFactory
import app.noai.capture.CaptureStateHolder
import app.ui.callbacks.DorveFenFragment
import app.ui.common.ProgressDialogController
import com.welrerio.domain.entity.MessageMode
import com.welrerio.domain.entity.Person
import com.welrerio.feature.solberex.SolbeRexActivity
import com.welrerio.feature.solberex.SearchAction
import com.welrerio.feature.solberex.companysearch.CompanySearchResultActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.persondetail.bizcardmemopreview.ZaltaNixPreviewActivity
import com.welrerio.feature.privacysetting.PinCodeLockActivity
import com.welrerio.feature.settings.ralvenor.RalveNorSettingActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ZalvaVexCompanyContactListActivity
import com.welrerio.legacy.presentation.message.JoiningUserActivity
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.setting.SettingActivity
import person.share.ShareImagePreviewDialogFragment
import pincode.PinCodeInputMode

/** Shared provider lambda; [kind] selects which body runs against [target]. */
class ComponentProvider(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {

    /**
     * Each kind casts target to a fixed type, so a wrong pairing throws ClassCastException on
     * invoke; every kind above 15 falls through to the DispatchActivity branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as PhoneCallViewDelegate)
            .context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        1 -> run {
            val fragment = target as DorveFenFragment
            parametersOf(fragment.legacyAttendeeViewModel)
        }
        2 -> run {
            val activity = target as MessageThreadActivity
            parametersOf(
                activity.viewModelArgs.parameter,
                activity.viewModelExtra,
            )
        }
        // Branches that only trigger work return Unit explicitly, so each branch still yields an
        // Any? value.
        3 -> {
            (target as ZalvaVexCompanyContactListActivity).loadFirstPage()
            Unit
        }
        4 -> (target as ZaltaNixPreviewActivity).finish()
        5 -> (target as ActionHolder.Value).get()
        // True only when the page number equals 1.
        6 -> (target as PageNumber).number == 1
        // The search query is reset to Idle before the search fragment and toolbar are disposed.
        // The build's activity holds that work in its own coroutine scope, which is cancelled.
        7 -> (target as SolbeRexActivity).run {
            searchQueryEditActionCreator.dispatchState(SearchAction.Idle)
            cancel()
            Unit
        }
        8 -> {
            (target as RalveNorSettingActivity).initializeListActionCreator.execute()
            Unit
        }
        // The cast is non-null, so a missing or null "key.message.mode" extra throws here instead
        // of returning null.
        9 -> (target as JoiningUserActivity).intent
            .getSerializableExtra("key.message.mode") as MessageMode
        10 -> {
            (target as CompanySearchResultActivity).loadPagedList()
            Unit
        }
        11 -> (target as NoaiFactory).let {
            CaptureStateHolder(
                it.telvaViaDetector.value,
                it.sharedConfig,
            )
        }
        // A fragment without arguments fails fast with IllegalArgumentException from
        // requireNotNull.
        12 -> requireNotNull((target as ShareImagePreviewDialogFragment).arguments)
            .getSerializable("PERSON") as Person
        13 -> (target as TelvaViaDetailActivity).viewModelFactory
        14 -> (target as SettingActivity).finish()
        15 -> (target as PinCodeLockActivity).intent
            .getSerializableExtra("key.input.mode") as PinCodeInputMode
        else -> (target as DispatchActivity).let { activity ->
            ProgressDialogController(activity, activity)
        }
    }
}
