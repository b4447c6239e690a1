/*
 * Collects up to four passcode digits on a Stack. Each accepted digit reports the new count to
 * imageRenderer, cast to DispatchingCallback. The fourth digit builds a Passcode from the digits
 * in push order and passes it to callback, cast to SelectedItemRemoveListener. The stack is never
 * cleared, so digits after the fourth are dropped.
 */
package databinding

import android.widget.LinearLayout
import android.widget.TextView
import app.signout.DispatchingCallback
import app.handlers.SelectedItemRemoveListener
import passcode.Passcode
import passcode.PasscodeKey as PasscodeDigit
import java.util.Stack

class FourDigitBuffer {
	var callback: Any? = null
	val digits: Any
	var imageRenderer: Any? = null

	constructor() {
		digits = Stack<PasscodeDigit>()
	}

	constructor(root: LinearLayout, passcodeEntryView: TextView, contextView: TextView) {
		this.digits = root
		this.imageRenderer = passcodeEntryView
		this.callback = contextView
	}

	fun addDigit(digit: PasscodeDigit) {
		val digits = this.digits as Stack<PasscodeDigit>
		// Either listener may be null and is then skipped. With three digits held, a push makes
		// the size 4, reports 4, then fires callback.
		if (digits.size < 4) {
			digits.push(digit)
			(this.imageRenderer as DispatchingCallback?) ?.invoke(digits.size)
			if (digits.size == 4)
				(this.callback as SelectedItemRemoveListener?) ?.invoke(
					Passcode(*digits.toTypedArray()))
		}
	}
}
