/*
 * Builds an Android EditText from settings fixed at construction. Implementing (Context) ->
 * EditText lets an instance be passed wherever such a function is expected. The field is
 * borderless and grows to multiple lines, and it reports each edit through onTextChanged.
 */
package app.compose.wrapper

import android.content.Context
import android.text.InputType
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.graphics.toArgb
import app.toolbar.addOnTextChanged
import app.theme.ColorPalette

/**
 * EditTextを生成するクラス。
 */
class EditTextFactory(
    private val padding: Int,
    private val text: String,
    private val hint: String,
    private val onTextChanged: (String) -> Unit,
) : (Context) -> EditText {

    override fun invoke(context: Context): EditText {
        return EditText(context).apply {
            // Padding is vertical only and is given in pixels, because setPadding takes raw pixel
            // values.
            setPadding(0, padding, 0, padding)
            setText(this@EditTextFactory.text)
            setTextColor(ColorPalette.color05.toArgb())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setHint(this@EditTextFactory.hint)
            setHintTextColor(ColorPalette.color07.toArgb())
            // A null background removes the platform's default field underline.
            background = null
            imeOptions = EditorInfo.IME_ACTION_DONE
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            // The multi-line flag, no horizontal scrolling and unlimited lines together make long
            // text wrap downward instead of scrolling sideways.
            setHorizontallyScrolling(false)
            maxLines = Int.MAX_VALUE
            // The listener is added last, so the earlier setText call happens before it exists.
            addOnTextChanged(onTextChanged)
        }
    }

}
