package j30

import com.welrerio.domain.entity.ContactId

/**
 * What the daily following contact list does when a row is tapped: open the owner's user detail
 * or the contact's detail (for a result when it may be edited there).
 */
interface ColleagueActionListener {
    fun openUserDetail(userId: String, dept1Name: String?, dept2Name: String?)
    fun openContactDetail(contactId: ContactId)
    fun openContactDetailForResult(contactId: ContactId)
    fun trackOpenContactDetailForResult(contactId: ContactId)
}
