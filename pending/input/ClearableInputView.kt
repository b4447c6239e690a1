package input

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import app.listeners.ViewNavigationClickListener
import com.welrerio.R

/** A text field with a clear button beside it; the button empties the field (ViewNavigationClickListener, case 5). */
class ClearableInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The views of the field. */
    class Binding(val editText: EditText, val clearButton: ImageButton)

    val binding: Binding

    init {
        orientation = HORIZONTAL
        val editText = EditText(context).apply { layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f) }
        val clearButton = ImageButton(context).apply {
            setImageResource(R.drawable.ic_clear_black_24)
            background = null
        }
        addView(editText)
        addView(clearButton)
        binding = Binding(editText, clearButton)
        clearButton.setOnClickListener(ViewNavigationClickListener(5, this))
    }
}
