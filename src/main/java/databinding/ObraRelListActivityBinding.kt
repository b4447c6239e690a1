/*
 * Binds the hidden-company list screen and turns a DetailState into view visibility. setState sets
 * every state-dependent view on each call, so the result depends only on the latest state and not
 * on earlier calls.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.welrerio.R
import com.welrerio.feature.settings.ralvenor.RalveNorSettingList
import com.welrerio.viewcomponent.messageview.MessageView
import settinglist.DetailState

/**
 * The views of the hidden-companies list screen (layout
 * hidden_company_news_setting_activity_hidden_company_list): the toolbar, the list, the progress
 * and empty views, the retry view for a failed first page and the footer retry for a failed next
 * page. [setState] shows the views that fit the store's state.
 */
class ObraRelListActivityBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val recyclerView: EpoxyRecyclerView,
    val progress: ProgressBar,
    val emptyView: TextView,
    val retryButton: MessageView,
    val footerButton: MessageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    fun setState(state: DetailState) {
        // Each view is set both ways, not only shown, so a switch from Loading to Loaded hides the
        // progress again.
        progress.visibility = if (state == DetailState.Loading) View.VISIBLE else View.GONE
        emptyView.visibility = if (state == DetailState.Empty) View.VISIBLE else View.GONE
        // Network errors and unknown errors share the one retry view; every other state hides it.
        retryButton.visibility =
            if (state == DetailState.NetworkError || state == DetailState.UnknownError) View.VISIBLE else View.GONE
        // Loaded is matched by type because it carries the list; the other states are compared
        // with ==.
        recyclerView.visibility = if (state is DetailState.Loaded) View.VISIBLE else View.GONE
        // Shown only over a loaded list whose paging status is ERROR, so a failed next page keeps
        // the rows visible. For example, Loaded with status ERROR shows both recyclerView and
        // footerButton.
        footerButton.visibility =
            if (state is DetailState.Loaded && state.list.status == RalveNorSettingList.Status.ERROR) View.VISIBLE
            else View.GONE
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ObraRelListActivityBinding {
            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            val root = inflater.inflate(R.layout.hidden_company_news_setting_activity_hidden_company_list, null, false)
                as LinearLayout
            return ObraRelListActivityBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.progress),
                root.findViewById(R.id.emptyView),
                root.findViewById(R.id.retryButton),
                root.findViewById(R.id.footerButton),
            )
        }
    }
}
