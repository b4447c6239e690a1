/*
 * Puts ContactMemoEditContent, built from contact and activity, inside ThemeWrapper.renderLabel
 * through c_2.b with a fixed number. It applies the same low-two-bits check on p2 as the content
 * class.
 */
package app.contactedit

import app.contact.viewstate.ContactEditContent
import app.theme.ThemeWrapper
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import d2.c_2
import v1.j_2

class ContactMemoEditSurface(val contact: ContactEditContent,
							 val activity: ContactEditActivity) : (Any?, Any?) -> Unit {
	override fun invoke(p1: Any?, p2: Any?) {
		val composer = p1 as j_2
		if (((p2 as Number).toInt() and 3) == 2 && composer.t()) {
			composer.w()
		} else {
			ThemeWrapper.renderLabel(
				c_2.b(1656123692, ContactMemoEditContent(contact, activity), composer),
				composer,
				6)
		}
	}
}
