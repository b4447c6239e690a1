package app.setting.account

import app.analytics.event.Tracker
import app.account.image.BackgroundUseCase
import app.account.image.IconUseCase
import app.auth2.AuthRepository
import io.reactivex.disposables.CompositeDisposable
import app.permission.Permissions
import kotlinx.coroutines.CoroutineScope
import app.user.UserUseCase
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import android.widget.Toast
import com.welrerio.R
import com.welrerio.legacy.presentation.setting.UserNameSettingActivity
import com.welrerio.legacy.presentation.setting.account.AccountSettingActivity
import com.welrerio.legacy.presentation.setting.passwordsetting.PasswordSettingActivity
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import photoselection.PhotoSelectionDialog

/**
 * Dependencies are public so the continuation extensions in this package, such as
 * onUserIconChanged, can reach them.
 */
class AccountSettingPresenter(
    val activity: AccountSettingActivity,
    val permissions: Permissions,
    val accountUseCase: AuthRepository,
    val userUseCase: UserUseCase,
    val iconUseCase: IconUseCase,
    val backgroundUseCase: BackgroundUseCase,
    val scope: CoroutineScope,
    val tracker: Tracker,
) {
    /**
     * Starts empty for each presenter instance.
     */
    val disposables = CompositeDisposable()

    /** The screen, under the name its handlers reach it by. */
    val view: AccountSettingActivity get() = activity

    /** Asks for the camera permission before a photo is taken. */
    val permissionRequester: Permissions get() = permissions

    /** Account reloads run on [ioScheduler] and report on [mainScheduler]. */
    val ioScheduler: Scheduler get() = Schedulers.io()
    val mainScheduler: Scheduler get() = AndroidSchedulers.mainThread()

    /** The icon's camera button: camera or gallery, for the icon. */
    fun onClickIcon() = PhotoSelectionDialog.show(activity.supportFragmentManager, UserImageType.ICON.toString())

    /** The background's camera button: camera or gallery, for the background. */
    fun onClickBackground() = PhotoSelectionDialog.show(activity.supportFragmentManager, UserImageType.BACKGROUND.toString())

    /** The name row opens the name screen, which answers request 1 with the new name. */
    fun onClickName() {
        val intent = Intent(activity, UserNameSettingActivity::class.java)
            .putExtra("key.initial.user.name", activity.binding.userNameInput.text?.toString().orEmpty())
        activity.startActivityForResult(intent, 1)
    }

    /** The password row opens the password screen. */
    fun onClickPassword() {
        activity.startActivity(Intent(activity, PasswordSettingActivity::class.java))
    }

    /**
     * With the camera granted, the camera app takes the photo into a new temporary image (request
     * 2 for the icon, 3 for the background, read back through the temporary image store).
     */
    fun onCameraPermissionResult(type: UserImageType, results: List<Boolean>) {
        if (results.isEmpty() || !results.all { it }) return
        // As on the card icon screen: a MediaStore entry takes the camera app's JPEG, and its URI
        // is kept until the result comes back.
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "crop_camera_picture.jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        val imageUri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        try {
            activity.startActivityForResult(intent, if (type == UserImageType.ICON) 2 else 3)
            activity.cameraImageLocalDataSource.saveImageUri(imageUri?.toString())
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.account_setting_camera_app_not_found_error_text, Toast.LENGTH_LONG).show()
        }
    }

    /** An uploaded image could not be loaded back. */
    fun onImageReloadFailed() {
        Toast.makeText(activity, R.string.account_setting_photo_load_failed_error_text, Toast.LENGTH_LONG).show()
    }
}
