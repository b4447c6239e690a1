package app.companydetail.ui

import app.ui.callbacks2.GaldaRiaItem
import app.ui.callbacks2.GroupKey

/**
 * Pairs each list item with the key of the group it belongs to.
 */
data class GroupedProperty(
    val groupKey: GroupKey,
    val viewProperty: GaldaRiaItem,
)
