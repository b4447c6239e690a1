/*
 * Bundles several platform callback interfaces into one class whose meaning is chosen by kind. Its
 * target is cast to whatever type the called method expects. apply and accept forward to target as
 * a function, onActivityResult handles results for a contact edit screen or a company detail
 * screen, onSuccess forwards to a remote config manager, and invoke evaluates a piecewise transfer
 * function. A target of the wrong type for the method being called throws at its cast, so each
 * instance works only through the interface its kind was built for.
 */
package app.callbacks

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import androidx.lifecycle.lifecycleScope
import app.companydetail.ui.CompanyDetailState
import app.handlers.CalendarSyncProblemDialogFragment
import com.google.firebase.perf.config.RemoteConfigManager
import com.welrerio.domain.entity.TelvaViaWithIsEcardExchanged
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity

/**
 * kind selects a branch only in apply and onActivityResult; accept, onSuccess and invoke behave
 * the same for every kind.
 */
class ResultCallback(private val kind: Int, private val target: Any) :
    Function<Any, Any>, ActivityResultCallback<ActivityResult>, Consumer<Any?>, (Double) -> Double, OnSuccessListener<Boolean> {

    override fun apply(p0: Any): Any {
        return when (kind) {
            // kind 3 must yield a TelvaViaWithIsEcardExchanged and every other kind a pb0.o_2,
            // otherwise the cast throws here.
            3 -> (target as (Any?) -> Any?)(p0) as TelvaViaWithIsEcardExchanged
            else -> (target as (Any?) -> Any?)(p0) as pb0.o_2<*>
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            2 -> {
                val activity = target as ContactEditActivity
                // The schedule reload runs on every result, before the result code is looked at,
                // and passes true only when READ_CALENDAR is granted.
                activity.loadTodaysScheduleEventsActionCreator.load(
                    ContextCompat.checkSelfPermission(activity, "android.permission.READ_CALENDAR") == 0
                )
                // -1 is the OK result code
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val representativeName = data.getStringExtra("KEY_SYNC_PROBLEM_REPRESENTATIVE_NAME")
                        // The dialog is shown only when the OK result carries a representative
                        // name; a missing count extra defaults to 0.
                        if (representativeName != null) {
                            val otherThanCount = data.getIntExtra("KEY_SYNC_PROBLEM_OTHER_THAN_COUNT", 0)
                            val dialog = CalendarSyncProblemDialogFragment()
                            val bundle = Bundle()
                            bundle.putString("KEY_ERROR_CALENDAR_TITLE", representativeName)
                            bundle.putInt("KEY_ERROR_OTHER_THAN_COUNT", otherThanCount)
                            dialog.arguments = bundle
                            dialog.show(activity.supportFragmentManager, "CalendarSyncProblemDialogFragment")
                        }
                    }
                }
            }
            else -> {
                val activity = target as CompanyDetailSocActivity
                val resultCode = result.resultCode
                // Only OK and 1000 act, and any other code is ignored. Both paths read the view
                // model state at the moment the result arrives and do nothing unless it is Loaded
                // with a non-null companyId.
                if (resultCode != -1) {
                    if (resultCode == 1000) {
                        val state = activity.viewModel.uiState.value
                        if (state is CompanyDetailState.Loaded) {
                            val companyId = state.companyId
                            if (companyId != null) {
                                yf0.h_2.c(
                                    activity.lifecycleScope, null, null,
                                    CompanyDetailSocActivity.HandleCustomResult(activity, companyId, null), 3
                                )
                            }
                        }
                    }
                } else {
                    val state = activity.viewModel.uiState.value
                    if (state is CompanyDetailState.Loaded) {
                        val companyId = state.companyId
                        if (companyId != null) {
                            yf0.h_2.c(
                                activity.lifecycleScope, null, null,
                                CompanyDetailSocActivity.HandleResultOk(activity, companyId, null), 3
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onSuccess(p0: Boolean?) {
        // The nullable Boolean is passed through as received, null included.
        RemoteConfigManager.b(target as RemoteConfigManager, p0)
    }

    override fun accept(p0: Any?) {
        when (kind) {
            // Every kind calls target with the value and discards what it returns.
            0 -> (target as (Any?) -> Any?)(p0)
            else -> (target as (Any?) -> Any?)(p0)
        }
    }

    /**
     * Piecewise inverse: above d·c it is ((x − e)^(1/gamma) − b) / a, below it a linear (x − f) / c.
     * With gamma=2, a=1, b=0, e=0, c=10, d=0.1 and f=0, the threshold is 1, x=4 gives 2, and x=0.5
     * gives 0.05.
     */
    override fun invoke(x: Double): Double {
        val params = target as TransferParameters
        // The comparison is inclusive, so an x exactly equal to d·c takes the power branch.
        return if (x >= params.d * params.c) {
            (Math.pow(x - params.e, 1.0 / params.gamma) - params.b) / params.a
        } else {
            (x - params.f) / params.c
        }
    }
}
