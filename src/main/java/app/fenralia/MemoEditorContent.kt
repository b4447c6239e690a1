/*
 * Shows the memo body as a full-screen Material 3 TextField that the caller controls: edits only
 * reach onValueChange, so the caller must pass the new text back for typing to appear.
 */
package app.fenralia

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues
import app.fenralia.MemoPlaceholderResources.memoPlaceholder
import app.theme.ColorPalette

@Composable
internal fun MemoEditorContent(
    text: String,
    innerPadding: PaddingValues,
    onValueChange: (String) -> Unit,
) {
    // innerPadding is applied inside fillMaxSize; the container is transparent when focused or
    // disabled and takes a palette fill only when unfocused.
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        placeholder = memoPlaceholder,
        colors = TextFieldDefaults.colors(
            unfocusedContainerColor = ColorPalette.color13,
            focusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            disabledTextColor = ColorPalette.color07,
        )
    )
}
