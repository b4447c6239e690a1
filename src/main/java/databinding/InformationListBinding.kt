package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welrerio.R
import com.welrerio.viewcomponent.messageview.MessageView

/**
 * The views of the service information list (layout information_list): its toolbar, the list and
 * the view shown when there is no message, and the error view with its retry button.
 */
class InformationListBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val recyclerView: RecyclerView,
    val emptyView: View,
    val errorView: MessageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): InformationListBinding {
            val root = inflater.inflate(R.layout.information_list, null, false) as LinearLayout
            return InformationListBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.emptyView),
                root.findViewById(R.id.errorView),
            )
        }
    }
}
