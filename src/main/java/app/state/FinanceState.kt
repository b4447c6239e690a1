/*
 * A closed set of states for loading a Finance. Only FinanceSuccess holds data, and its toString
 * prints Success rather than FinanceSuccess.
 */
package app.state

import com.welrerio.domain.entity.Finance

sealed interface FinanceState {
    object FinanceIdle : FinanceState
    object FinanceLoading : FinanceState
    object FinanceRefreshing : FinanceState
    object FinanceEmpty : FinanceState
    object FinanceCancelled : FinanceState
    object FinancePaused : FinanceState
    data class FinanceSuccess(val finance: Finance) : FinanceState {
        override fun toString(): String = "Success(finance=$finance)"
    }
    object FinanceFailure : FinanceState
}
