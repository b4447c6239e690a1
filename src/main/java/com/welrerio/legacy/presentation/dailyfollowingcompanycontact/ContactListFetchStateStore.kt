package com.welrerio.legacy.presentation.dailyfollowingcompanycontact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welrerio.legacy.presentation.dailyfollowingcontact.ContactListFetchState

/** The fetch state of the company contact list; its ContactDisabled case carries the landing page URL. */
internal class ContactListFetchStateStore {
    val state: LiveData<ContactListFetchState> = MutableLiveData()
}
