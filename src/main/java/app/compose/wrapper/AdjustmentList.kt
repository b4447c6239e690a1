/*
 * Lists category groups as clickable rows, each showing the group name and its selected category.
 * Rows with no category show "--" and get enabled set to true. Fixed 6dp gaps sit above and below
 * the rows, and a divider closes the list.
 */
package app.compose.wrapper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contact.viewstate.CategoryGroupSelection
import app.contact.viewstate.CategoryGroupSelection.SelectedCategory.NoCategory
import app.contact.viewstate.CategoryGroupSelection.SelectedCategory.CategoryChoice
import components.SectionDivider

@Composable
fun AdjustmentList(
    items: List<CategoryGroupSelection>,
    onClick: (CategoryGroupSelection) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // 上部の空白
        Spacer(modifier = Modifier.height(6.dp))
        items.forEach { item ->
            val groupName = item.groupName
            // This `when` compiles without an else branch, so these two cases cover every
            // SelectedCategory.
            val categoryName = when (val selectedCategory = item.selectedCategory) {
                is NoCategory -> "--"
                is CategoryChoice -> selectedCategory.name
            }
            // True exactly when no category is chosen. Passed as enabled, it makes
            // AdjustmentTextRow draw the value in color07 instead of color05.
            val isCategoryNameGray = item.selectedCategory is NoCategory
            // The clickable modifier covers the whole row and hands back the same item object that
            // produced it.
            AdjustmentTextRow(
                name = groupName,
                value = categoryName,
                required = false,
                enabled = isCategoryNameGray,
                modifier = Modifier.clickable { onClick(item) }
            )
        }
        // 下部の空白
        Spacer(modifier = Modifier.height(6.dp))
        SectionDivider()
    }
}
