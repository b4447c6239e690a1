/*
 * Ties an EditText to its TextInputLayout: on construction it finds both views in the activity and
 * registers itself as the text watcher. validate runs the optional Validator and then shows or
 * clears the layout error. Any later edit clears a shown error again, and setTextSilently changes
 * the text without that clearing.
 */
package toast.util

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.welrerio.view.util.view.ValidationFailedException

/**
 * EditTextの値を検証する。
 *
 * EditTextとEditTextのlabelとなるTextViewを包含するTextInputLayoutをActivityに定義し
 * ValidatingTextWatcherを生成するだけ。
 */
class ValidatingTextWatcher(activity: Activity, layoutId: Int, widgetId: Int) : android.text.TextWatcher {

    val layout: TextInputLayout = activity.findViewById(layoutId)
    val editText: EditText = activity.findViewById(widgetId)
    var validator: Validator? = null

    interface Validator {
        @Throws(ValidationFailedException::class)
        fun check(text: String)
    }

    /**
     * With no validator the check passes and the error is cleared. Only ValidationFailedException
     * is caught; other exceptions propagate to the caller.
     */
    fun validate(): Boolean {
        try {
            validator?.check(getText())
            showError(null)
            return true
        } catch (e: ValidationFailedException) {
            showError(e.errorMessage)
            return false
        }
    }

    /**
     * This runs after the property initializers above, so editText is already found; moving it
     * above them would read an uninitialized property.
     */
    init {
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nop
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only a non-blank error is cleared, so an empty error set through showError stays enabled
        // while typing.
        val currentEnabledError = layout.error?.toString()
        if (currentEnabledError != null && !currentEnabledError.isBlank()) {
            showError(null)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // nop
    }

    /**
     * Null hides and disables the error; any non-null message, even an empty one, enables it.
     */
    fun showError(message: String?) {
        layout.error = message
        layout.isErrorEnabled = message != null
    }

    fun getText(): String {
        return editText.getText().toString()
    }

    /**
     * Detaching the watcher first keeps onTextChanged from clearing a shown error when the text is
     * set programmatically.
     */
    fun setTextSilently(text: String?) {
        editText.removeTextChangedListener(this)
        editText.setText(text)
        editText.addTextChangedListener(this)
    }
}
