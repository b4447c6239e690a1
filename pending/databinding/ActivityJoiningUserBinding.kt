package databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welrerio.R
import com.welrerio.viewcomponent.messageview.MessageView

/**
 * The views of the joining user screen (layout activity_joining_user): the toolbar, the user list,
 * the two message views over the list (joinButton retries the load after an API error,
 * cancelButton closes the screen after an unknown error) and the progress bar.
 */
class ActivityJoiningUserBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val list: RecyclerView,
    val joinButton: MessageView,
    val cancelButton: MessageView,
    val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The API error view (joinButton) under the name the list state observer reads. */
    val apiErrorView: MessageView get() = joinButton

    /** The unknown error view (cancelButton) under the name the list state observer reads. */
    val unknownErrorView: MessageView get() = cancelButton

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityJoiningUserBinding {
            val root = inflater.inflate(R.layout.activity_joining_user, null, false) as LinearLayout
            return ActivityJoiningUserBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.list),
                root.findViewById(R.id.joinButton),
                root.findViewById(R.id.cancelButton),
                root.findViewById(R.id.progressBar),
            )
        }
    }
}
