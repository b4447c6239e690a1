package mitetra

import app.navigation2.PageNumber
import com.welrerio.feature.financial_analysis.analysislist.MiteTraListActivity

/** Requests the first page of the financial analysis reports for the screen's target date. */
suspend fun MiteTraListActivity.loadFirstPage() {
    fetchActionCreator.execute(pageNumber = PageNumber(1), scrollTargetDate = getTargetDate())
}
