package app.screens2

import inputlanguage.langselect.flux.LangSelectStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** Builds the card language screen's store for a screen instance. */
object ScreenStoreFactory : (Dispatcher, ScreenInstanceId) -> LangSelectStore {
    override fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): LangSelectStore =
        LangSelectStore(dispatcher, screenInstanceId)
}
