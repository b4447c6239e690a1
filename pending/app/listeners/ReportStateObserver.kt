package app.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.compose5.TelvaViaMapper
import com.welrerio.feature.financial_analysis.report.MiteTraReportActivity
import report.state.ReportState

/**
 * Observer that maps each ReportState onto the activity's views. After any state other than
 * Loading or Show, exactly one status view is visible.
 */
internal class ReportStateObserver(
    private val activity: MiteTraReportActivity
) : Observer<ReportState?> {
    override fun onChanged(reportState: ReportState?) {
        // A null emission is ignored and leaves the views as they were.
        if (reportState == null) return
        val isLoading = reportState == ReportState.Loading
        // Show is handled like Loading here, so the loading state stays up while the HTML is
        // loaded further down.
        if (isLoading || reportState is ReportState.Show) {
            activity.showLoadingState()
        } else {
            val binding = activity.binding
            // Each branch shows its own view and hides progress, loading and the five other status
            // views. A new status view must be hidden in every branch.
            when (reportState) {
                ReportState.Cancelled -> {
                    binding.cancelledView.visibility = View.VISIBLE
                    binding.reportLayout.progress.visibility = View.GONE
                    binding.loadingView.visibility = View.GONE
                    binding.failedView.visibility = View.GONE
                    binding.emptyView.visibility = View.GONE
                    binding.doneView.visibility = View.GONE
                    binding.hiddenView.visibility = View.GONE
                }
                ReportState.Failed -> {
                    binding.failedView.visibility = View.VISIBLE
                    binding.reportLayout.progress.visibility = View.GONE
                    binding.loadingView.visibility = View.GONE
                    binding.cancelledView.visibility = View.GONE
                    binding.emptyView.visibility = View.GONE
                    binding.doneView.visibility = View.GONE
                    binding.hiddenView.visibility = View.GONE
                }
                ReportState.Empty -> {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.reportLayout.progress.visibility = View.GONE
                    binding.loadingView.visibility = View.GONE
                    binding.failedView.visibility = View.GONE
                    binding.cancelledView.visibility = View.GONE
                    binding.doneView.visibility = View.GONE
                    binding.hiddenView.visibility = View.GONE
                }
                ReportState.Done -> {
                    binding.doneView.visibility = View.VISIBLE
                    binding.reportLayout.progress.visibility = View.GONE
                    binding.loadingView.visibility = View.GONE
                    binding.failedView.visibility = View.GONE
                    binding.cancelledView.visibility = View.GONE
                    binding.emptyView.visibility = View.GONE
                    binding.hiddenView.visibility = View.GONE
                }
                ReportState.Hidden -> {
                    binding.hiddenView.visibility = View.VISIBLE
                    binding.reportLayout.progress.visibility = View.GONE
                    binding.loadingView.visibility = View.GONE
                    binding.failedView.visibility = View.GONE
                    binding.cancelledView.visibility = View.GONE
                    binding.emptyView.visibility = View.GONE
                    binding.doneView.visibility = View.GONE
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // This runs after the visibility step, so for Show the loading state is already set when
        // the HTML goes into the web view.
        if (reportState is ReportState.Show) {
            val webView = activity.binding.reportLayout.webView
            TelvaViaMapper.loadReportHtml(webView, reportState.reportHtml)
        }
    }
}
