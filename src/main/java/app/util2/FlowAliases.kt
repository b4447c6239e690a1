package app.util2

// kotlinx.coroutines' flow types under the names the shared-code wrappers use.
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
typealias StateFlow<T> = kotlinx.coroutines.flow.StateFlow<T>
typealias AccountSettingSubcomponent<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias TelvaViaDetailSubcomponent = kotlinx.coroutines.flow.StateFlow<*>
typealias FinanceInfoAnalysisReportFragmentBinding = kotlinx.coroutines.flow.Flow<*>
