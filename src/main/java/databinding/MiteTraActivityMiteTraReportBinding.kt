/*
 * Inflates the analysis report screen and looks up every view once, at construction. It finds the
 * toolbar, the web section with its own web view, progress and intro, the action buttons, and one
 * view for each report state. reportLayout is another name for webSection, so both names give the
 * same object.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.welrerio.R
import com.welrerio.viewcomponent.messageview.MessageView

/**
 * View binding of layout/mite_tra_activity_mite_tra_report: the analysis report screen with its web
 * section, its action buttons and one view per report state.
 */
class MiteTraActivityMiteTraReportBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * Groups the views inside the webSection container. Its lookups search only that container's
     * subtree.
     */
    class WebSection(val root: View) {
        val webView: WebView = root.findViewById(R.id.webView)
        val progress: ProgressBar = root.findViewById(R.id.progress)
        val introText: TextView = root.findViewById(R.id.introText)
        val introButton: Button = root.findViewById(R.id.introButton)
    }

    val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    /**
     * Every initializer depends only on rootView from the constructor, so their order does not
     * change the result.
     */
    val webSection = WebSection(rootView.findViewById(R.id.webSection))
    /** The state observer names the web section its report layout. */
    val reportLayout get() = webSection
    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    val companyButton: Button = rootView.findViewById(R.id.companyButton)
    val detailButton: Button = rootView.findViewById(R.id.detailButton)
    val actionButton: MessageView = rootView.findViewById(R.id.actionButton)
    /**
     * Nothing in this binding changes the visibility of these state views; callers toggle them.
     */
    val emptyView: View = rootView.findViewById(R.id.emptyView)
    val noDataView: View = rootView.findViewById(R.id.noDataView)
    val contentView: View = rootView.findViewById(R.id.contentView)
    val dataView: View = rootView.findViewById(R.id.dataView)
    val loadingView: View = rootView.findViewById(R.id.loadingView)
    val cancelledView: View = rootView.findViewById(R.id.cancelledView)
    val failedView: View = rootView.findViewById(R.id.failedView)
    val doneView: View = rootView.findViewById(R.id.doneView)
    val hiddenView: View = rootView.findViewById(R.id.hiddenView)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflated with no parent, so the root is returned detached and without parent layout
         * params.
         */
        fun inflate(inflater: LayoutInflater): MiteTraActivityMiteTraReportBinding =
            MiteTraActivityMiteTraReportBinding(inflater.inflate(R.layout.mite_tra_activity_mite_tra_report, null, false))
    }
}
