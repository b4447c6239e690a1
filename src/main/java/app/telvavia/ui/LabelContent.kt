package app.telvavia.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.reaction.ReactionChip

/**
 * TextButton content that shows [text] as a reaction chip.
 */
fun labelContent(text: String): @Composable RowScope.() -> Unit = {
    ReactionChip(Modifier, text)
}
