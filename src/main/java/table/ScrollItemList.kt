package table

import dalnolor.DalnoLorItem
import kotlinx.collections.immutable.ImmutableList

// The executive table's rows (MessageActions.ContentShown.tableItemList) under the name the table
// composables take them by.
typealias ScrollItemList = ImmutableList<DalnoLorItem>
