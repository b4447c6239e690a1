/*
 * Holds the memo field's placeholder as a reusable composable lambda that MemoEditorContent passes
 * to its TextField.
 */
package app.fenralia

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ColorPalette
import app.theme.TextStyles
import app.util2.ComposeUtils
import com.welrerio.R

object MemoPlaceholderResources {

    /**
     * The string is looked up on each composition, not when the object is created.
     */
    internal val memoPlaceholder: @Composable () -> Unit = {
        Text(
            text = ComposeUtils.getStringRes(R.string.telvavia_memo_content_placeholder_text),
            color = ColorPalette.color07,
            style = TextStyles.style08,
        )
    }
}
