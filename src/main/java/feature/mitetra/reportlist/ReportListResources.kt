package feature.mitetra.reportlist

import com.welrerio.feature.financial_analysis.analysislist.MiteTraListActivity

/**
 * Resources needed to convert ViewModel's UI state to View's UI state.
 */
class ReportListResources(val resources: MiteTraListActivity.ContextHolder)
