package listing

/**
 * A row of a settings list. Every row but the divider is known by its id.
 */
sealed interface ListItem {

    object Divider : ListItem

    data class Section(val id: String) : ListItem

    data class Card(val id: String) : ListItem

    data class Header(val id: String) : ListItem

    data class Footer(val id: String) : ListItem

    data class Notice(val id: String) : ListItem
}
