/*
 * Shows a 12dp information icon button. When pressed, it passes the DataSourceInfo it was given
 * back to the caller through onClick.
 */
package app.companydetail2

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PropertyRow(
    modifier: Modifier = Modifier,
    properties: DataSourceInfo,
    onClick: (DataSourceInfo) -> Unit
) {
    IconButton(
        onClick = { onClick(properties) },
        modifier = modifier.size(12.dp),
        content = informationIconLambda
    )
}
