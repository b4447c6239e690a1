package app.dialog

import android.content.SharedPreferences
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImagePreviewState
import data.local.CacheSettingPreferences
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import kotlinx.coroutines.CancellableContinuation
import screeninstance.Dispatcher
import kotlin.coroutines.resume

/**
 * What target must be depends on the call: a ContentType for contains, a Dispatcher for
 * dispatchState, a CancellableContinuation for onComplete. Any other type throws on the cast.
 */
class IconTutorialManager(
    val target: Any
) : ContentTypeMatcher, OnCompleteListener<Any?> {
    override fun contains(contentType: ContentType): Boolean {
        return contentType.match(target as ContentType)
    }

    /** The target as the tracker the item click listeners send their taps to. */
    @JvmField
    val dispatcher: Any = target

    fun dispatchState(state: ImagePreviewState) {
        (target as Dispatcher).dispatch(ContactImageStateAction(state))
    }

    /**
     * A resolvable failure resumes the continuation with the exception so the caller can act on
     * it. Every other outcome, success included, resumes with null.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.getException()
        if (exception is ResolvableApiException) {
            val continuation = target as CancellableContinuation<Any?>
            try {
                continuation.resume(exception)
            } catch (e: Exception) {
                continuation.resume(null)
            }
        } else {
            val continuation = target as CancellableContinuation<Any?>
            continuation.resume(null)
        }
    }

    /**
     * These constructors only store the object as target; the layout overload keeps only the
     * toolbar.
     */
    constructor(cacheSettingLocalDataSource: CacheSettingPreferences) : this(target = cacheSettingLocalDataSource)
    constructor(sharedPreferences: SharedPreferences) : this(target = sharedPreferences)

    /** The preferences of an instance built on them: the icon tutorial's flags. */
    val preferences: SharedPreferences get() = target as SharedPreferences

    /** The database of an instance built on one: the sign-out's clear-tables coroutine reads it. */
    val database: Any get() = target

    /** Remembers whether the icon setting tutorial is shown again; the virtual card tab reads it under the same key. */
    fun setNeverShowIconSettingTutorial(neverShow: Boolean) {
        preferences.edit().putBoolean("KEY_NEVER_SHOW_VIRTUAL_CARD_ICON_SETTING_TUTORIAL", neverShow).apply()
    }
    constructor(layout: ConstraintLayout, toolbar: Toolbar) : this(target = toolbar)
}
