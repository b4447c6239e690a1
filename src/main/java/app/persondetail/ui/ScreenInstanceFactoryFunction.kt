package app.persondetail.ui

import app.persondetail.additionalitem.PersonAdditionalItemFetchStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

// Constructor reference used as the store factory.
val personAdditionalItemFetchStoreFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> PersonAdditionalItemFetchStore =
    ::PersonAdditionalItemFetchStore
