package app.analytics.event

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.StateFlow

/**
 * One row of a card detail's sub-list: the [item] at [index], shown as its text while the parent
 * state ([parent]) holds a value.
 */
@Composable
fun DetailSubcomponent(index: Int, parent: StateFlow<*>, item: Any?) {
    val parentState by parent.collectAsState()
    if (parentState != null) {
        Text(text = item?.toString().orEmpty())
    }
}
