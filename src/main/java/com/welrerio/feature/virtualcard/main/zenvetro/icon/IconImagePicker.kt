/*
 * Lets the user pick an icon image from the camera or the system photo picker, then opens the
 * crop-and-register screen for it and reports back when that screen closes. `attach` must be
 * called first, since it sets the context, the launcher and the photo picker registration that
 * every other method relies on. On the camera path, a new MediaStore entry is created and its URI
 * is used as the capture output and stored in `cameraImageLocalDataSource`. When the camera result
 * arrives in `handleActivityResult`, that stored URI is read back and passed to `launchCrop`. On
 * the gallery path, the URI goes from the photo picker callback straight to `launchCrop`.
 */
package com.welrerio.feature.virtualcard.main.zenvetro.icon

import analytics.BizCardSelectPhotoEvent
import analytics.BizCardTakePhotoEvent
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import base.BaseActivity
import com.welrerio.R

/**
 * 対象の画面に対してアイコン選択・切り抜きする際のIntent/Launcherを管理する
 */
class IconImagePicker : ImageSourceSelector.Listener {
    /**
     * Set by `attach` to the host activity; `triggerSourceSelection` casts it to
     * `AppCompatActivity`, so another kind of context makes that call throw.
     */
    lateinit var context: Context
    private lateinit var initParams: IconSettingParams

    /** The params a fragment host sets before it registers the picker itself (an activity host passes them to [attach]). */
    var params: IconSettingParams
        get() = initParams
        set(value) {
            initParams = value
        }

    /**
     * Registered in `attach`; the Activity Result API requires registration before the activity
     * reaches STARTED, so `attach` belongs in `onCreate`.
     */
    lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Defaults to a no-op, so any intent passed before `attach` or a host replaces it is silently
     * dropped.
     */
    var activityLauncher: (Intent, ActivityRequest) -> Unit = { _, _ -> }

    override fun onSourceSelected(source: ImageSourceSelector.ImageSource) {
        val context = this.context
        when (source) {
            ImageSourceSelector.ImageSource.CAMERA -> {
                initParams.tracker?.track(BizCardTakePhotoEvent())

                // If the resolver is null, the camera option does nothing at all.
                context.contentResolver?.let { resolver ->
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.TITLE, "crop_camera_picture.jpg")
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    // `insert` can return null, in which case a null output URI is put on the
                    // intent and a null string is saved.
                    val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    val intent = Intent().apply {
                        action = MediaStore.ACTION_IMAGE_CAPTURE
                        putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                        addCategory(Intent.CATEGORY_DEFAULT)
                    }
                    // The URI is saved only when launching does not throw; `handleActivityResult`
                    // reads it from the data source rather than from the result intent.
                    try {
                        activityLauncher(intent, ActivityRequest.REQUEST_PHOTO_CAMERA)

                        // 画像URIを保存しておく
                        initParams.cameraImageLocalDataSource.saveImageUri(imageUri?.toString())
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            context,
                            R.string.account_setting_camera_app_not_found_error_text,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            // The picked URI arrives in the callback registered in `attach`; cancelling gives
            // null, which `launchCrop` ignores.
            ImageSourceSelector.ImageSource.GALLERY -> {
                initParams.tracker?.track(BizCardSelectPhotoEvent())
                // ダイアログを開く
                pickMedia.launch(PickVisualMediaRequest())
            }
        }
    }

    /**
     * Activityの生成で処理すること
     */
    fun attach(
        initParams: IconSettingParams,
        activity: AppCompatActivity
    ) {
        this.initParams = initParams
        context = activity
        // Throws `ClassCastException` if the activity is not a `BaseActivity`.
        activityLauncher = (activity as BaseActivity)::launchActivity

        /**
         * Photo Picker
         */
        pickMedia = activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            launchCrop(uri)
        }
    }

    /**
     * onActivityResultで処理すること
     *
     * @param onCropOrRegisterFinished 切り抜き・登録の画面から戻ったときに呼び出されるコールバック
     *   (true when the icon was registered)
     */
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onCropOrRegisterFinished: (Boolean) -> Unit
    ) {
        val context = this.context
        // Maps the request code back to an `ActivityRequest`; unknown codes give null and fall to
        // `else`, so they are ignored. `data` is not read.
        when (ActivityRequest.entries.find { it.requestCode == requestCode }) {
            ActivityRequest.REQUEST_PHOTO_CAMERA -> {
                // A cancelled capture starts no crop and leaves the callback uncalled.
                if (resultCode == Activity.RESULT_OK) {
                    val uri = initParams.cameraImageLocalDataSource.loadImageUri()
                    launchCrop(uri)
                }
            }
            ActivityRequest.REQUEST_CROP_AND_REGISTER -> {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(
                        context,
                        R.string.virtual_card_icon_register_feedback,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Runs for both outcomes, passing false for cancellation or any other non-OK code.
                onCropOrRegisterFinished(resultCode == Activity.RESULT_OK)
            }
            else -> {
                Unit
            }
        }
    }

    /** Offers the photo sources in the attached activity; the choice comes back to its [ImageSourceSelector.Listener]. */
    fun triggerSourceSelection() {
        ImageSourceSelector.show((context as AppCompatActivity).supportFragmentManager)
    }

    // 切り抜きアクティビティ起動
    fun launchCrop(uri: Uri?) {
        // Null, from a cancelled picker, starts nothing.
        if (uri != null) {
            val intent = IconSettingCropActivity.createCropActivityIntent(
                context,
                uri
            )
            activityLauncher(intent, ActivityRequest.REQUEST_CROP_AND_REGISTER)
        }
    }
}
