package app.callbacks2

import app.analytics.event.AttachmentMethod
import app.handlers.HandlerMapper
import app.setting.account.UserImageType
import app.camera.CyleTixFragment
import com.canhub.cropper.CropImageView
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.tag.PersonDetailTagEditActivity
import com.welrerio.legacy.presentation.setting.account.UploadCroppedPhotoActivity
import language.CultureSet
import picker.PickerEvent
import screen.ScreenDelegate
import java.util.concurrent.Callable

/**
 * One object serves several callback interfaces, and kind decides which target type a callback
 * casts to. A kind paired with the wrong target fails with ClassCastException.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any
) : ub0.c_2<Any?>, oc.b_2<Any?, Any?>, e.b_2<Any?>, ub0.a_2, CropImageView.e_2 {
    /**
     * A bare Function2 observer is always wrapped with kind 5.
     */
    constructor(observer: Function2<*, *, *>) : this(5, observer)

    override fun L2(imageView: CropImageView, cropResult: CropImageView.b_2) {
        target as UploadCroppedPhotoActivity
        // If the intent has no image type extra, the null cannot be cast to UserImageType and this
        // throws.
        val imageType = target.intent.getSerializableExtra("key.image.type") as UserImageType
        target.uploadImageIconActionCreator.execute(cropResult.b, imageType)
    }

    fun unregister() {
        // f2.k_2.h is read and replaced while holding f2.k_2.c, so the removal cannot interleave
        // with other code that locks the same object.
        synchronized(f2.k_2.c) {
            f2.k_2.h = f2.k_2.h - target
        }
    }

    override fun b(obj: Any?) {
        val result = obj as e.a_2
        when(kind) {
            2 -> {
                // Kind 2 acts only on result code 1. Any other code leaves the language set
                // unchanged.
                if (result.a == 1) {
                    // Throws IllegalArgumentException if the result carries no intent.
                    val data = requireNotNull(result.b)
                    val nextLanguage = data.getParcelableExtra<CultureSet>("RESULT_LANGUAGE_SET")
                    if (nextLanguage != null) {
                        val target = target as CyleTixFragment
                        target.viewModel.languageSet = nextLanguage
                    }
                }

            }

            else -> {
                val target = target as ContactEditActivity
                // The dismiss is tracked for every result, including cancels, before the result
                // code is checked.
                target.filePickerTracker().track(PickerEvent.Type.DISMISS)
                // -1 is Activity.RESULT_OK.
                if (result.a == -1) {
                    val data = result.b
                    val clipData = data?.clipData
                    // A multiple selection arrives in clipData, and a single pick arrives only in
                    // data. Null items are dropped, so zero files may be attached.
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

    override fun d(task: oc.h_2<Any?>): Any? {
        return CrashlyticsWorker.b(target as Callable<*>, task)
    }

    override fun e(obj: Any?) {
        when(kind) {
            // Kind 0 routes to ActionMapper and every other kind routes to HandlerMapper.
            0 -> (target as ActionMapper).l(obj)

            else -> (target as HandlerMapper).l(obj)
        }
    }

    override fun run() {
        when(kind) {
            // Kind 6 dismisses the dialog of ScreenDelegate's activity. Every other kind expects
            // PersonDetailTagEditActivity.
            6 -> {
                (target as ScreenDelegate).activity.loadingDialog.value.dismissIfStarted()
            }

            else -> {
                (target as PersonDetailTagEditActivity).loadingDialog.value.dismissIfStarted()
            }
        }
    }
}
