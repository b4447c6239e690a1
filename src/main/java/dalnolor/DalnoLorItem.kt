/*
 * Models the rows of the executive list. Executive rows carry their table contents, either with a
 * personId or without one, and two singleton objects stand for paging loading and paging failure.
 */
package dalnolor

sealed interface DalnoLorItem {
    sealed interface ExecutiveItem : DalnoLorItem {
        val tableRowContent: DalnoLorTableRowContents

        data class ContactPerson(
            val personId: String,
            override val tableRowContent: DalnoLorTableRowContents
        ) : ExecutiveItem

        data class NoContactPerson(
            override val tableRowContent: DalnoLorTableRowContents
        ) : ExecutiveItem
    }

    data object PagingLoadingItem : DalnoLorItem
    data object PagingErrorItem : DalnoLorItem
}
