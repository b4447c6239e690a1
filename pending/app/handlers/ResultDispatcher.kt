/*
 * Adapts three callback interfaces (ValueCallback, the Play Services Task Continuation and
 * ActivityResultCallback) onto one target whose expected type depends on kind. onValue forwards to
 * a MultiActionLambda or a SettingCallbackAdapter, then hands the task to
 * SessionReportingCoordinator, and onActivityResult turns a successful result's parcelable extra
 * into work for the target activity. Each path casts target, so a kind paired with the wrong
 * target fails with a ClassCastException.
 */
package app.handlers

import actions.MultiActionLambda
import app.telvavia.inbox3.VallaNix
import app.capture.setting.SettingCallbackAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import app.pribevo.CandidateEditedAction
import callback.ValueCallback
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.welrerio.domain.entity.ScheduleEvent
import com.welrerio.feature.zenroza.priretro.PrireTroActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import screeninstance.ScreenInstanceDispatcher

/**
 * Shared callback whose behaviour is chosen by [kind]; [target] is the object the selected
 * callback forwards to.
 */
class ResultDispatcher(private val kind: Int, private val target: Any) :
    ValueCallback,
    Continuation<Any?, Any?>,
    ActivityResultCallback<Any?> {
    override fun onValue(value: Any?) {
        when (kind) {
            0 -> (target as MultiActionLambda).invoke(value)
            // Only kind 3 expects a SettingCallbackAdapter; kind 0 and all others expect a
            // MultiActionLambda.
            3 -> (target as SettingCallbackAdapter).invoke(value)
            else -> (target as MultiActionLambda).invoke(value)
        }
    }

    /**
     * kind is ignored here; the result is whatever SessionReportingCoordinator.b returns for this
     * task.
     */
    override fun then(task: Task<Any?>): Any? = SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)

    override fun onActivityResult(value: Any?) {
        val result = value as ActivityResult
        when (kind) {
            2 -> {
                // -1 is Activity.RESULT_OK; other result codes, missing data or a missing extra do
                // nothing.
                if (result.resultCode == -1) {
                    result.data?.getParcelableExtra<ScheduleEvent>("KEY_SCHEDULE_EVENT_SELECTED")
                        ?.let { (target as ContactEditActivity).autoFillContactByScheduleEventActionCreator.execute(it) }
                }
            }

            else -> {
                // Every kind other than 2 lands here, so target must be a
                // PrireTroActivity.
                if (result.resultCode == -1) {
                    // The extra is wrapped in a CandidateEditedAction and dispatched through the
                    // dispatcher held by the activity's candidateEditedActionCreator.
                    result.data?.getParcelableExtra<VallaNix>("KEY_BIZ_CARD_INBOX_CANDIDATE_RESULT")
                        ?.let {
                        ((target as PrireTroActivity).candidateEditedActionCreator.value as ScreenInstanceDispatcher).dispatch(
                            CandidateEditedAction(it)
                        )
                    }
                }
            }
        }
    }
}
