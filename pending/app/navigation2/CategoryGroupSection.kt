package app.navigation2

import com.welrerio.domain.entity.CompanyCategoryGroup

/**
 * A section of the company overview copy for one category group: the group's name over its
 * category names ([text], already joined). [kind] 0 is the only kind.
 */
class CategoryGroupSection(
    val group: CompanyCategoryGroup,
    val kind: Int,
    val text: String,
) : (CardDetailBuilder.TextBuilder.Section) -> Unit {
    override fun invoke(section: CardDetailBuilder.TextBuilder.Section) {
        section.setTitle(group.name)
        section.setText(text)
    }
}
