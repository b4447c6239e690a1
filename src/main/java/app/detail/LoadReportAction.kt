/*
 * Carries a DetailState to AnalysisReportStore, which sets it as the value.
 */
package app.detail

import event.PayloadAction

class LoadReportAction(override val payload: DetailState) : PayloadAction<DetailState>
