/*
 * Report results: seven objects under ReportError, or Success with a MiteTraReportList.
 */
package app.state

import com.welrerio.domain.entity.MiteTraReportList

sealed interface ReportState {
    sealed interface ReportError : ReportState

    object ReportNotFound : ReportError
    object ReportTimeout : ReportError
    /**
     * Data objects get a toString of their bare name, unlike the plain objects beside them.
     */
    data object ForbiddenError : ReportError
    data object BadRequestError : ReportError
    object ReportServerError : ReportError
    object ReportCanceled : ReportError
    object ReportNotReady : ReportError

    data class Success(val repostList: MiteTraReportList) : ReportState
}
