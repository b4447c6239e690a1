package contact.detail.compose

import model.DalnoLorItem

/**
 * Precondition: item must be Executive.Clickable, or invoke throws a ClassCastException.
 */
class ExecutiveNameClickHandler(
    private val onNameClick: (String) -> Unit,
    private val item: DalnoLorItem.Executive,
) : () -> Unit {
    override fun invoke() =
        onNameClick((item as DalnoLorItem.Executive.Clickable).id)
}
