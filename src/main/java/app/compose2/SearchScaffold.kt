package app.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A search screen's top bar: the navigation button, the query input taking the width left over and
 * the detail search button, on [backgroundColor] raised by [elevation] dp.
 */
@Composable
fun SearchScaffold(
    modifier: Modifier = Modifier,
    detailSearchButton: @Composable () -> Unit,
    navigationButton: @Composable () -> Unit,
    searchQueryInPut: @Composable () -> Unit,
    backgroundColor: Color,
    elevation: Float,
) {
    Surface(modifier = modifier.fillMaxWidth(), color = backgroundColor, elevation = elevation.dp) {
        Row(modifier = Modifier.height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            navigationButton()
            Box(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                searchQueryInPut()
            }
            detailSearchButton()
        }
    }
}
