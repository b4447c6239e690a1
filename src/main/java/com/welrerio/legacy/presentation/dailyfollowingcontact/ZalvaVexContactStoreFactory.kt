package com.welrerio.legacy.presentation.dailyfollowingcontact

import f20.ScreenInstanceDispatcher
import f20.ScreenInstanceId

/** Builds the daily following-contact list's fetch-state store. */
internal object ZalvaVexContactStoreFactory {
    val factory: (ScreenInstanceDispatcher, ScreenInstanceId) -> ZalvaVexContactStore = ::ZalvaVexContactStore
}
