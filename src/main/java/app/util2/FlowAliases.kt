package app.util2

// kotlinx.coroutines' flow types under the names the shared-code wrappers use.
typealias TelvaViaDetailSubcomponent = kotlinx.coroutines.flow.StateFlow<*>
typealias FinanceInfoAnalysisReportFragmentBinding = kotlinx.coroutines.flow.Flow<*>
