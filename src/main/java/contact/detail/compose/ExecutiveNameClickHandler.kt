package contact.detail.compose

import dalnolor.DalnoLorItem

/**
 * Precondition: item must be ExecutiveItem.ContactPerson, or invoke throws a ClassCastException.
 */
class ExecutiveNameClickHandler(
    private val onNameClick: (String) -> Unit,
    private val item: DalnoLorItem.ExecutiveItem,
) : () -> Unit {
    override fun invoke() =
        onNameClick((item as DalnoLorItem.ExecutiveItem.ContactPerson).personId)
}
