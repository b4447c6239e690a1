/*
 * Closed set of report screen states; only Show carries data, the HTML to display.
 */
package report.state

sealed class ReportState {
    object Hidden : ReportState()
    object Loading : ReportState()
    object Empty : ReportState()
    object Failed : ReportState()
    object Cancelled : ReportState()
    data class Show(val reportHtml: String) : ReportState()
    object Done : ReportState()
}
