/*
 * Draws the adjustment list for one ContactEditContent by passing content.categoryGroups to
 * AdjustmentList with an EventHandler bound to the activity. The handler is read from the composer
 * with g() and reused. A new one is built and stored with D only when l(activity) reports a change
 * or g() returns the j_2.a_2.a marker.
 */
package app.contactedit

import actions.EventHandler
import app.compose.wrapper.AdjustmentList
import app.contact.viewstate.ContactEditContent
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import v1.j_2

class ContactEditListContent(val content: ContactEditContent, val activity: ContactEditActivity) : (Any?, Any?) -> Unit {
	override fun invoke(p1: Any?, p2: Any?) {
		// p1 must be a j_2 and p2 a Number, or the casts throw. With p2 = 6 the low two bits are
		// 2, so drawing may be skipped; p2 = 7 gives 3 and takes the else branch.
		val composer = p1 as j_2
		// Nothing to draw again when the inputs are unchanged
		if (((p2 as Number).toInt() and 3) == 2 && composer.t()) {
			composer.w()
		} else {
			val groups = content.categoryGroups
			composer.K(-1834478378)
			val activity = this.activity
			val changed = composer.l(activity)
			var handler = composer.g()
			// Reuse the remembered handler unless the activity changed
			if (changed || handler === j_2.a_2.a) {
				handler = EventHandler(1, activity)
				composer.D(handler)
			}
			composer.C()
			AdjustmentList(0, null, handler as (Any?) -> Any?, groups, composer)
		}
	}

}
