package j30

import com.welrerio.legacy.presentation.dailyfollowingcontact.ContactListFetchState
import event.PayloadAction

/** Carries the daily following contact list's fetch state to its store. */
internal class ListContentAction(override val payload: ContactListFetchState) : PayloadAction<ContactListFetchState>
