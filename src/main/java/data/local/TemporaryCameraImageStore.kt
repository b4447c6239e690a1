package data.local

import android.content.SharedPreferences
import android.net.Uri
import app.location.PreferenceHelper

/**
 * 端末のカメラアプリで取得した一時保存用の名刺画像のURI.
 */
class TemporaryCameraImageStore(val sharedPreferences: SharedPreferences) {

    /**
     * Read-once: the key is removed after a successful parse, so a second call returns null.
     */
    fun takeTemporaryCameraImageUri(): Uri? {
        return sharedPreferences.getString("key.account.setting.temporary.camera.image.uri", null)?.let {
            Uri.parse(it)?.also {
                PreferenceHelper.removePref(sharedPreferences, "key.account.setting.temporary.camera.image.uri")
            }
        }
    }

    /** Keeps the URI the camera app writes the photo to, until the photo is taken back. */
    fun saveImageUri(uri: String?) {
        PreferenceHelper.putString(sharedPreferences, "key.account.setting.temporary.camera.image.uri", uri)
    }

    /** The same read-once URI as [takeTemporaryCameraImageUri], under the name the icon screen calls. */
    fun loadImageUri(): Uri? = takeTemporaryCameraImageUri()
}
