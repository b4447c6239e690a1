package app.uploadphoto

import account.setting.flux.UploadImageIconStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** Builds the photo upload store for a screen instance. */
object UploadImageIconStoreRef {
    val INSTANCE: (Dispatcher, ScreenInstanceId) -> UploadImageIconStore = ::UploadImageIconStore
}
