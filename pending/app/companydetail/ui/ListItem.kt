package app.companydetail.ui

import app.ui.callbacks2.GroupKey

/**
 * LoadingItem and FooterItem are added by ListShown only after all the card rows.
 */
sealed interface ListItem {
    data class HeaderItem(val groupKey: GroupKey) : ListItem
    data class ContentItem(val data: GroupedProperty) : ListItem
    object LoadingItem : ListItem
    object FooterItem : ListItem
}
