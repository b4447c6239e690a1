/*
 * Either Empty, or Updated carrying the current FinanceInfoViewProperty.
 */
package app.finance.format

sealed class FinanceInfoState {
    object Empty : FinanceInfoState()
    data class Updated(val viewProperty: FinanceInfoViewProperty) : FinanceInfoState()
}
