/*
 * Adapts one owner object to six unrelated callback interfaces. Each method casts owner to the
 * single type it needs: a model with an executor, a function, an activity, a remote config
 * manager, transfer parameters, or an executor qualifier. Nothing is stored beyond owner. A call
 * whose cast does not match owner's runtime type throws, so which methods can be used depends on
 * what owner was built with.
 */
package app.dispatch4

import androidx.activity.result.ActivityResult as ActivityResultData
import androidx.activity.result.ActivityResultCallback as ActivityResultListener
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
import io.reactivex.functions.Function as MapFunction
import androidx.compose.ui.graphics.colorspace.TransferParameters

// One object serves several callback roles; each role casts owner to what it needs.
public class CompanyDetailCallback(val owner: Any) :
    CallbackToFutureAdapter.Resolver<Void>,
    MapFunction<Any, Any>,
    ComponentFactory<Any>,
    (Double) -> Double,
    ActivityResultListener<ActivityResultData>,
    OnFailureListener {

    /**
     * This is the same hand-off as CallbackAdapter.attachCompleter, but it uses
     * ClearRequestOptionsRunnable. The completer goes to a task queued on the model's executor
     * instead of being completed here.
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
        // The result is cast to List, so a non-list result throws here rather than further down
        // the stream.
        return (this.owner as (Any) -> Any?)(a) as List<*>
    }

    public override fun onActivityResult(resultData: ActivityResultData) {
        // Only code 1000 reloads anything. The contact list is refetched only when the state is
        // Loaded with a non-null companyId; otherwise the result is dropped.
        if (resultData.resultCode == 1000) {
            val activity: CompanyDetailSocActivity = this.owner as CompanyDetailSocActivity
            val value = activity.viewModel.state.value as CompanyDetailState?
            if (value is CompanyDetailState.Loaded) {
                val companyId = value.companyId
                if (companyId != null) {
                    // Running in the activity's lifecycleScope means the fetch is cancelled if the
                    // activity is destroyed before it ends.
                    activity.lifecycleScope.launch {
                        activity.fetchContactList(companyId)
                    }
                }
            }
        }
    }

    public override fun onFailure(e: Exception) {
        RemoteConfigManager.a(this.owner as RemoteConfigManager, e)
    }

    /**
     * This is a piecewise curve. At or above the threshold d it is (a*x + b)^gamma, e.g. a 1, b 0,
     * gamma 2, x 3 gives 9. Below it, it is c*x, e.g. c 2, x 0.1 gives 0.2.
     */
    public override fun invoke(x: Double): Double {
        val params = this.owner as TransferParameters
        // The test is >=, so x exactly at d takes the power branch. For example, a 1, b 0, gamma
        // 2, c 2, d 0.5 and x 0.5 give 0.25, not 1.0. If a*x + b is negative and gamma is not
        // whole, Math.pow returns NaN.
        return if (x >= params.d) {
            Math.pow(params.a * x + params.b, params.gamma)
        } else {
            params.c * x
        }
    }

    public override fun create(container: ComponentContainer): Any {
        // The container supplies the context, the app's persistence key, every registered
        // HeartBeatConsumer and a provider for UserAgentPublisher. The executor is looked up under
        // the qualifier held in owner.
        return DefaultHeartBeatController(
            container.get(Context::class.java),
            container.get(FirebaseApp::class.java).persistenceKey,
            container.setOf(Qualified.unqualified(HeartBeatConsumer::class.java)),
            container.getProvider(UserAgentPublisher::class.java),
            container.get(this.owner as Qualified<Executor>)
        )
    }

}
