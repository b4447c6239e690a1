/*
 * The report load outcome: Empty when there is nothing to show, or Success with the report text
 * passed to loadHtml.
 */
package app.detail

sealed class DetailState {
    object Empty : DetailState()
    data class Success(val report: String) : DetailState()
}
