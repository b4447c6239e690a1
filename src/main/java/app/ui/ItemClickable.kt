package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.toolbar.ClickableModifierFactory

/**
 * A row that takes taps and long presses; isEnable only switches the ripple, both handlers stay
 * attached.
 */
fun Modifier.itemClickable(
    isEnable: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
): Modifier = this.then(Modifier.composed { ClickableModifierFactory(onClick, onLongClick, isEnable).invoke(this) })
