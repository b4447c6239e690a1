/*
 * FormActions fills the same three untyped fields from one of three constructors and, as a
 * NetworkCallback, forwards failures to a RequestHandler with the stored request id and context.
 */
package app.support2

import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import java.io.IOException

class FormActions : NetworkCallback {
	val requestId: Any
	var keyboardActions: Any? = null
	var handler: Any? = null

	constructor(callback: g3.t3_2) {
		requestId = callback
	}

	constructor(handler: RequestHandler, requestId: String, keyboardActions: RequestContext?) {
		this.requestId = requestId
		this.keyboardActions = keyboardActions
		this.handler = handler
	}

	constructor(layout: RelativeLayout, button: Button, textView: TextView, viewPager: ViewPager) {
		requestId = button
		keyboardActions = textView
		handler = viewPager
	}

	/**
	 * Throws when keyboardActions is null, as it is after the callback-only constructor.
	 */
	fun requireKeyboardActions(): m1.w1_2 {
		val actions = keyboardActions as m1.w1_2?
		if (actions == null) {
			throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")
		}
		return actions
	}

	/**
	 * The casts hold only for the handler, requestId and context constructor; otherwise handler is
	 * null or a ViewPager and the cast throws.
	 */
	override fun onFailure(
		url: String?,
		statusCode: Int,
		error: IOException?,
		responseBody: ByteArray?,
		headers: MutableMap<String?, String?>?
	) {
		(handler as RequestHandler).handleResponse(
			requestId as String,
			statusCode,
			error,
			responseBody,
			keyboardActions as RequestContext?
		)
	}
}
