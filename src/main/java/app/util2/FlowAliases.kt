package app.util2

// kotlinx.coroutines' flow types under the names the shared-code wrappers use.
typealias FinanceInfoAnalysisReportFragmentBinding = kotlinx.coroutines.flow.Flow<*>
