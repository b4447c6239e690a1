/*
 * Holds either a row's FinanceInfoViewProperty payload or an empty marker.
 */
package app.finance.format

sealed class ItemState {
    class PayloadItemState(val payload: FinanceInfoViewProperty) : ItemState()
    object EmptyItemState : ItemState()
}
