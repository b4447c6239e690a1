package app.financial

import event.PayloadAction
import report.state.ReportState

/**
 * MiteTraReportStore stores this action as its payload.
 */
class FinancialReportAction(override val payload: ReportState) : PayloadAction<ReportState>
