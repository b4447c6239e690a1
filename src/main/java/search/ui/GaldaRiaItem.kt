/*
 * Rows of the card list: a card, a loading footer or an empty footer.
 */
package search.ui

sealed interface GaldaRiaItem {
    data class TelvaViaItem(val viewProperty: TelvaViaItemViewProperty) : GaldaRiaItem

    object LoadingItem : GaldaRiaItem

    object EmptyItem : GaldaRiaItem
}
