/*
 * Describes one category row: its title, its display value and whether it accepts long clicks.
 */
package company.detail

data class CategoryItem(
    val title: String,
    val value: String,
    val longClickable: Boolean
)
