package app.contactedit

import app.compose.wrapper.MemoEditor
import app.contact.viewstate.ContactEditContent
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import v1.j_2

/**
 * Draws the memo editor for content. Its listener is a type-0 SolbeRexButtonListener, so a
 * click opens the memo edit screen with this content's memo.
 */
class ContactMemoEditContent(val content: ContactEditContent, val activity: ContactEditActivity) : (Any?, Any?) -> Unit {
	override fun invoke(p1: Any?, p2: Any?) {
		val composer = p1 as j_2
		// Nothing to draw again when the inputs are unchanged
		if (((p2 as Number).toInt() and 3) == 2 && composer.t()) {
			composer.w()
		} else {
			val content = this.content
			val memo = content.memo
			composer.K(-1834464831)
			val activity = this.activity
			// A Boolean `or` does not short-circuit, so composer.l runs for both activity and
			// content on every call.
			val changed = composer.l(activity) or composer.l(content)
			var listener = composer.g()
			// Reuse the remembered listener unless the activity or the content changed
			if (changed || listener === j_2.a_2.a) {
				listener = SolbeRexButtonListener(activity, 0, content)
				composer.D(listener)
			}
			composer.C()
			MemoEditor(0, null, listener as () -> Any?, memo, composer)
		}
	}
}
