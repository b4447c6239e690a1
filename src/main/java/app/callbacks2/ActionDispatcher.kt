/*
 * Routes results from crop, activity-result, Rx, Task and Action callbacks to the screen or object
 * held in target. Where one callback serves more than one screen, kind chooses the target. The
 * secondary constructor builds kind 5 around a two-argument function. unregister removes target
 * from f2.k_2.h while holding the lock f2.k_2.c. onActivityResult treats kind 2 as a language
 * picker for a fragment and every other kind as a file picker for ContactEditActivity.
 */
package app.callbacks2

import app.analytics.event.AttachmentMethod
import app.handlers.HandlerMapper
import app.setting.account.UserImageType
import app.camera.CyleTixFragment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImageView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.tag.PersonDetailTagEditActivity
import com.welrerio.legacy.presentation.setting.account.UploadCroppedPhotoActivity
import language.CultureSet
import picker.PickerEvent
import screen.ScreenDelegate
import java.util.concurrent.Callable
import android.app.Activity

class ActionDispatcher(
    val kind: Int,
    val target: Any
) : Consumer<Any?>, Continuation<Any?, Any?>, ActivityResultCallback<Any?>, Action, CropImageView.OnCropImageCompleteListener {
    constructor(observer: Function2<*, *, *>) : this(5, observer)

    override fun onCropImageComplete(imageView: CropImageView, cropResult: CropImageView.CropResult) {
        target as UploadCroppedPhotoActivity
        // The image type must have been put in the intent under key.image.type; a missing extra
        // throws on the cast to non-null UserImageType.
        val imageType = target.intent.getSerializableExtra("key.image.type") as UserImageType
        target.uploadImageIconActionCreator.execute(cropResult.bitmap, imageType)
    }

    fun unregister() {
        synchronized(f2.k_2.c) {
            // The minus builds the updated value and reassigns h; the lock keeps two concurrent
            // removals from overwriting each other's result.
            f2.k_2.h = f2.k_2.h - target
        }
    }

    override fun onActivityResult(obj: Any?) {
        val result = obj as ActivityResult
        when(kind) {
            2 -> {
                // Kind 2 acts only on result code 1, and requireNotNull throws if such a result
                // carries no Intent.
                if (result.resultCode == 1) {
                    val data = requireNotNull(result.data)
                    val nextLanguage = data.getParcelableExtra<CultureSet>("RESULT_LANGUAGE_SET")
                    if (nextLanguage != null) {
                        val target = target as CyleTixFragment
                        target.viewModel.languageSet = nextLanguage
                    }
                }

            }

            else -> {
                val target = target as ContactEditActivity
                // The dismiss event is tracked for every result, before the result code is
                // checked.
                target.filePickerTracker().track(PickerEvent.Type.DISMISS)
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val clipData = data?.clipData
                    // With multiple selection the URIs come from clipData, skipping items without
                    // one, so three items with one null give two URIs; otherwise the single data
                    // URI is used, and no data gives an empty array.
                    val uris = if (clipData != null) {
                        (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it)?.uri }
                    } else {
                        listOfNotNull(data?.data)
                    }.toTypedArray()
                    target.attachFiles(*uris, attachmentMethod = AttachmentMethod.FILE)
                }

            }

        }
    }

    override fun then(task: Task<Any?>): Any? {
        return CrashlyticsWorker.b(target as Callable<*>, task)
    }

    override fun accept(obj: Any?) {
        when(kind) {
            // Kind 0 forwards to ActionMapper.l; every other kind forwards to HandlerMapper.l.
            0 -> (target as ActionMapper).l(obj)

            else -> (target as HandlerMapper).l(obj)
        }
    }

    override fun run() {
        when(kind) {
            6 -> {
                (target as ScreenDelegate).activity.loadingDialog.value.dismissIfStarted()
            }

            else -> {
                (target as PersonDetailTagEditActivity).loadingDialog.value.dismissIfStarted()
            }
        }
    }
}
