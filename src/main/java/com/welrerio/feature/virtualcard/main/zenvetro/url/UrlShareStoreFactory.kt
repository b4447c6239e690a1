/*
 * Makes one IconSuggestDialogSettingStore per call and passes the dispatcher and screen-instance
 * id straight to its constructor. Callers can pass the object wherever such a two-argument factory
 * function is expected.
 */
package com.welrerio.feature.virtualcard.main.zenvetro.url

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import virtualcard.flux.IconSuggestDialogSettingStore

object UrlShareStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> IconSuggestDialogSettingStore {

    override operator fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        instanceId: ScreenInstanceId,
    ): IconSuggestDialogSettingStore = IconSuggestDialogSettingStore(
        dispatcher = dispatcher,
        screenInstanceId = instanceId,
    )
}
