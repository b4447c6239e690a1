/*
 * A singleton function object that builds an UploadImageIconStore, so it can be passed anywhere
 * such a factory function is expected.
 */
package app.setting.account

import account.setting.flux.UploadImageIconStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object ScreenInstanceConstructor : (ScreenInstanceDispatcher, ScreenInstanceId) -> UploadImageIconStore {
    override fun invoke(p1: ScreenInstanceDispatcher, p2: ScreenInstanceId): UploadImageIconStore {
        // The first argument becomes the dispatcher and the second the screen instance id.
        return UploadImageIconStore(
            dispatcher = p1,
            screenInstanceId = p2,
        )
    }
}
