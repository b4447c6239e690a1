package app.uploadphoto

import account.setting.flux.UploadImageIconStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** The photo crop screen's presenter, under the name its injector gives it. */
typealias UploadCroppedPhotoPresenter = app.setting.account.CropPhotoState

/** Builds the photo upload store for a screen instance. */
object UploadImageIconStoreRef {
    val INSTANCE: (Dispatcher, ScreenInstanceId) -> UploadImageIconStore = ::UploadImageIconStore
}
