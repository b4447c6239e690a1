package app.persondetail.ui

import app.personDetail.ContactIdStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

// Constructor reference used as the store factory.
internal val contactIdStoreFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> ContactIdStore =
    ::ContactIdStore
