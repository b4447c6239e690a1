package app.dispatch4

import androidx.activity.result.ActivityResult as ActivityResultData
import androidx.activity.result.ActivityResultCallback as ActivityResultListener
import android.content.Intent
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks4.IdleUpdateAction
import app.home.McScreen
import app.ui.callbacks2.CountPropertyReference
import app.user.UsersResultWrapper
import com.welrerio.legacy.presentation.message.JoiningUserActivity
import io.reactivex.functions.Function as MapFunction
import io.reactivex.functions.Consumer as ValueConsumer

// One object serves several callback roles; type picks how owner is used.
class CallbackAdapter(val type: Int, val owner: Any) :
    CallbackToFutureAdapter.Resolver<Void>,
    MapFunction<Any, Any>,
    ValueConsumer<Any>,
    ActivityResultListener<ActivityResultData>,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Type 2 treats owner as a plain function. Every other type treats it as an IdleUpdateAction,
     * so an unexpected owner fails at the cast instead of being ignored.
     */
    public override fun accept(o: Any) {
        when (this.type) {
            2 -> {
                (this.owner as (Any) -> Any?)(o)
            }
            else -> {
                (this.owner as IdleUpdateAction).invoke(o)
            }
        }
    }

    /**
     * Type 1 reads an Int through the property reference. Any other type calls owner as a function
     * and casts the result to UsersResultWrapper.
     */
    public override fun apply(a: Any): Any {
        return when (this.type) {
            1 -> (this.owner as CountPropertyReference).get(a) as Int
            else -> (this.owner as (Any) -> Any?)(a) as UsersResultWrapper
        }
    }

    public override fun onRefresh() {
        (this.owner as McScreen).loadHomeActionCreator.execute(true)
    }

    /**
     * The completer is not resolved here. It is handed to the model's executor, and the returned
     * string serves as the future's debug label.
     */
    public override fun attachCompleter(captureRequest: CallbackToFutureAdapter.Completer<Void>): Any {
        val model = this.owner as BulkResignedNotificationModel
        model.executor.execute(
            OperationRunnable(
                model,
                0,
                captureRequest
            )
        )
        return "addCaptureRequestOptions"
    }

    /**
     * Result code 2 forwards the thread id and finishes only when the id is present. -1 finishes
     * with the same code, and any other code leaves the activity open.
     */
    public override fun onActivityResult(resultData: ActivityResultData) {
        val activity: JoiningUserActivity = this.owner as JoiningUserActivity
        when (resultData.resultCode) {
            2 -> {
                val threadId = resultData.data?.getStringExtra("key.thread.id")
                if (threadId != null) {
                    activity.setResult(2, Intent().putExtra("key.thread.id", threadId))
                    activity.finish()
                }
            }
            -1 -> {
                activity.setResult(-1)
                activity.finish()
            }
            else -> {
            }
        }
    }

}
