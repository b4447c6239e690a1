package textfield

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/**
 * A password field whose text can be shown or masked: [textView] is the field, masked at first.
 * The show/hide toggle flips its masking and then calls [onPasswordVisibilityChanged], which marks
 * this view activated while the password shows.
 */
class PasswordInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var textView: EditText? = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        transformationMethod = PasswordTransformationMethod.getInstance()
    }.also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    fun onPasswordVisibilityChanged() {
        isActivated = textView?.transformationMethod !is PasswordTransformationMethod
    }
}
