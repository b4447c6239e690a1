package app.dispatch4

import activityresult.ActivityResultData
import activityresult.ActivityResultListener
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.platforminfo.UserAgentPublisher
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import app.companydetail.ui.CompanyDetailState
import java.util.concurrent.Executor
import kotlinx.coroutines.launch
import reactive.MapFunction
import transfer.DoubleTransform
import transfer.IrActivity

// One object serves several callback roles; each role casts owner to what it needs.
public class CompanyDetailCallback(val owner: Any) :
    CallbackToFutureAdapter.Resolver<Void>,
    MapFunction<Any, Any>,
    ComponentFactory<Any>,
    DoubleTransform,
    ActivityResultListener<ActivityResultData>,
    OnFailureListener {

    /**
     * This mirrors the add path. The completer goes to the model's executor, and the string is the
     * future's debug label.
     */
    public override fun attachCompleter(captureRequest: CallbackToFutureAdapter.Completer<Void>): Any {
        val model = this.owner as BulkResignedNotificationModel
        model.executor.execute(
            ClearRequestOptionsRunnable(
                model,
                0,
                captureRequest
            )
        )
        return "clearCaptureRequestOptions"
    }

    public override fun apply(a: Any): Any {
        return (this.owner as (Any) -> Any?)(a) as List<*>
    }

    /**
     * Only result code 1000 triggers a refetch. The contact list reloads only for a Loaded state
     * with a non-null company id, on the activity's lifecycle scope.
     */
    public override fun onActivityResult(resultData: ActivityResultData) {
        if (resultData.resultCode == 1000) {
            val activity: CompanyDetailSocActivity = this.owner as CompanyDetailSocActivity
            val value = activity.viewModel.state.value as CompanyDetailState?
            if (value is CompanyDetailState.Loaded) {
                val companyId = value.companyId
                if (companyId != null) {
                    activity.lifecycleScope.launch {
                        activity.fetchContactList(companyId)
                    }
                }
            }
        }
    }

    /**
     * Failures are passed on to the RemoteConfigManager held as owner.
     */
    public override fun onFailure(e: Exception) {
        RemoteConfigManager.a(this.owner as RemoteConfigManager, e)
    }

    /**
     * This is a piecewise curve. At or above threshold it is (scale*d + offset)^gamma, e.g. scale
     * 1, offset 0, gamma 2, d 3 gives 9. Below threshold it is linearSlope*d, e.g. slope 2, d 0.1
     * gives 0.2.
     */
    public override fun evaluatePower(d: Double): Double {
        val params = this.owner as IrActivity
        return if (d >= params.threshold) {
            Math.pow(params.scale * d + params.offset, params.gamma)
        } else {
            params.linearSlope * d
        }
    }

    /**
     * owner is the qualifier that picks which Executor the heartbeat controller gets. Everything
     * else comes from the container.
     */
    public override fun create(container: ComponentContainer): Any {
        return DefaultHeartBeatController(
            container.get(Context::class.java),
            container.get(FirebaseApp::class.java).persistenceKey,
            container.setOf(Qualified.unqualified(HeartBeatConsumer::class.java)),
            container.getProvider(UserAgentPublisher::class.java),
            container.get(this.owner as Qualified<Executor>)
        )
    }

}
